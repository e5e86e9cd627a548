/*
 * Holds the class name used as the lazy map key for the Boolean entry.
 */
package se.brinorex.pages.member.verify_mail;

public final class VerifyMailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.member.verify_mail.VerifyMailViewModel";

  static VerifyMailViewModel keepFieldType;
}

/*
 * Holds the class name used as the lazy key for the Boolean entry.
 */
package se.brinorex.pages.membership;

public final class MembershipViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.membership.MembershipViewModel";

  static MembershipViewModel keepFieldType;
}

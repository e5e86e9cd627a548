/*
 * Holds the class name used as the lazy map key for the ViewModel binding.
 */
package se.brinorex.pages.member.apply_member;

public final class ApplyMemberViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.member.apply_member.ApplyMemberViewModel";

  static ApplyMemberViewModel keepFieldType;
}

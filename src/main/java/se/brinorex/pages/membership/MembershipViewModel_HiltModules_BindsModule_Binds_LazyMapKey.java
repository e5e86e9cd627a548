/*
 * Holds the class name used as the lazy key for the ViewModel binding.
 */
package se.brinorex.pages.membership;

public final class MembershipViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.membership.MembershipViewModel";

  static MembershipViewModel keepFieldType;
}

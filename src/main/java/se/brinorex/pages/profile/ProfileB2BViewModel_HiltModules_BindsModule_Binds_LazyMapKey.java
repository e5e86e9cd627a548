/*
 * Records, as a string, the lazy class key under which BindsModule binds ProfileB2BViewModel.
 */
package se.brinorex.pages.profile;

public final class ProfileB2BViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.profile.ProfileB2BViewModel";

  static ProfileB2BViewModel keepFieldType;
}

/*
 * Records, as a string, the lazy class key under which KeyModule stores its ProfileB2BViewModel
 * marker.
 */
package se.brinorex.pages.profile;

public final class ProfileB2BViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.profile.ProfileB2BViewModel";

  static ProfileB2BViewModel keepFieldType;
}

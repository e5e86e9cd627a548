/*
 * Records, as a string, the lazy class key for KeyModule's ProfileViewModel marker.
 */
package se.brinorex.pages.profile;

public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.profile.ProfileViewModel";

  static ProfileViewModel keepFieldType;
}

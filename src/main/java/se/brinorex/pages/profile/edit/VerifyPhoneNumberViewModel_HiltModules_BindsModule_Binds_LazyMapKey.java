package se.brinorex.pages.profile.edit;

public final class VerifyPhoneNumberViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Needs to match the key class's fully qualified name; keep in sync on renames.
   */
  public static String lazyClassKeyName = "se.brinorex.pages.profile.edit.VerifyPhoneNumberViewModel";

  // Holds a reference to the key class so it is kept by code shrinkers.
  static VerifyPhoneNumberViewModel keepFieldType;
}

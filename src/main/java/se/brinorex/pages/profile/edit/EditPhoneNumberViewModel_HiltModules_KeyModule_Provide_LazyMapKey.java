package se.brinorex.pages.profile.edit;

public final class EditPhoneNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Has to match the key class's fully qualified name, including after renames.
   */
  public static String lazyClassKeyName = "se.brinorex.pages.profile.edit.EditPhoneNumberViewModel";

  // Holds a reference to the key class so it is kept by code shrinkers.
  static EditPhoneNumberViewModel keepFieldType;
}

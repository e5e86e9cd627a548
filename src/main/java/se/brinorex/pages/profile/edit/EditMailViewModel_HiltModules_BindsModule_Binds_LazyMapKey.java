package se.brinorex.pages.profile.edit;

public final class EditMailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the key class's fully qualified name; update it on rename.
   */
  public static String lazyClassKeyName = "se.brinorex.pages.profile.edit.EditMailViewModel";

  // Holds a reference to the key class so it is kept by code shrinkers.
  static EditMailViewModel keepFieldType;
}

package se.brinorex.pages.profile.edit;

public final class VerifyMailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must be the key class's exact fully qualified name; renames must change it.
   */
  public static String lazyClassKeyName = "se.brinorex.pages.profile.edit.VerifyMailViewModel";

  // Holds a reference to the key class so it is kept by code shrinkers.
  static VerifyMailViewModel keepFieldType;
}

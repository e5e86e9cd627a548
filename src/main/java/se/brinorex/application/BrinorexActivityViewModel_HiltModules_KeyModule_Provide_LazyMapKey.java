package se.brinorex.application;

public final class BrinorexActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BrinorexActivityViewModel keepFieldType;

  /**
   * This must equal BrinorexActivityViewModel's full class name, because lazy keys match by this
   * string.
   */
  public static String lazyClassKeyName = "se.brinorex.application.BrinorexActivityViewModel";
}

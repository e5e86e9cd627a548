package se.brinorex.pages.my_brinorex;

public final class MyBrinorexViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MyBrinorexViewModel keepFieldType;

  /**
   * Must equal MyBrinorexViewModel's fully qualified name, because the lazy key matches on this
   * string.
   */
  public static String lazyClassKeyName = "se.brinorex.pages.my_brinorex.MyBrinorexViewModel";
}

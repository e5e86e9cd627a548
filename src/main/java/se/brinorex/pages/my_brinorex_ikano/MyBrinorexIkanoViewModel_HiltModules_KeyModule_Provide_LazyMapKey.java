package se.brinorex.pages.my_brinorex_ikano;

public final class MyBrinorexIkanoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MyBrinorexIkanoViewModel keepFieldType;

  /**
   * Must equal MyBrinorexIkanoViewModel's fully qualified name, because the lazy key matches on this
   * string.
   */
  public static String lazyClassKeyName = "se.brinorex.pages.my_brinorex_ikano.MyBrinorexIkanoViewModel";
}

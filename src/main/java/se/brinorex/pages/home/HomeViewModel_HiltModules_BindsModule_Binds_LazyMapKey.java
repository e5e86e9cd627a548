/*
 * BindsModule's key string, which must equal HomeViewModel's full class name.
 */
package se.brinorex.pages.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.home.HomeViewModel";
}

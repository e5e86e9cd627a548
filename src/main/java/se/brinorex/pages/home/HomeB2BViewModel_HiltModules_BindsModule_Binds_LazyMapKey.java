/*
 * BindsModule's key string, which must equal HomeB2BViewModel's full class name.
 */
package se.brinorex.pages.home;

public final class HomeB2BViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static HomeB2BViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.home.HomeB2BViewModel";
}

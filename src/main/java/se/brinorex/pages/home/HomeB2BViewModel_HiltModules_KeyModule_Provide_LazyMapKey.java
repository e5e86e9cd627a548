/*
 * KeyModule's key string, equal to the BindsModule key for HomeB2BViewModel.
 */
package se.brinorex.pages.home;

public final class HomeB2BViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static HomeB2BViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.home.HomeB2BViewModel";
}

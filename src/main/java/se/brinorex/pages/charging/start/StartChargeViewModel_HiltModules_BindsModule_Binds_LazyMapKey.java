/*
 * Names the start view model class as a string for BindsModule's lazy class key.
 */
package se.brinorex.pages.charging.start;

public final class StartChargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StartChargeViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.charging.start.StartChargeViewModel";
}

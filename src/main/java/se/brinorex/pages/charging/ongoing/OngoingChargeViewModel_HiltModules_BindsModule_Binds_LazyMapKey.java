/*
 * Names the view model class as a string for BindsModule's lazy class key.
 */
package se.brinorex.pages.charging.ongoing;

public final class OngoingChargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OngoingChargeViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.charging.ongoing.OngoingChargeViewModel";
}

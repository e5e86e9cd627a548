/*
 * Holds the fully qualified class name that serves as the lazy map key for the BindsModule entry
 * of SummaryChargeViewModel.
 */
package se.brinorex.pages.charging.summary;

public final class SummaryChargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.charging.summary.SummaryChargeViewModel";

  @SuppressWarnings("unused")
  static SummaryChargeViewModel keepFieldType;
}

/*
 * Holds the DealViewModel class name used as the binds module's lazy map key.
 */
package se.brinorex.pages.deal;

public final class DealViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DealViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.deal.DealViewModel";
}

/*
 * Holds the CouponsViewModel class name used as the binds module's lazy map key.
 */
package se.brinorex.pages.coupons;

public final class CouponsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CouponsViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.coupons.CouponsViewModel";
}

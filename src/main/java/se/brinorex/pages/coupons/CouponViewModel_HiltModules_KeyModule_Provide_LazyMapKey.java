/*
 * Holds the CouponViewModel class name used as the key module's lazy map key.
 */
package se.brinorex.pages.coupons;

public final class CouponViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CouponViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.coupons.CouponViewModel";
}

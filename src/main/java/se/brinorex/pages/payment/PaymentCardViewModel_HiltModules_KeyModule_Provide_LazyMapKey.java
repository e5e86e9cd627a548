/*
 * Records, as a string, the lazy class key under which KeyModule stores its PaymentCardViewModel
 * marker.
 */
package se.brinorex.pages.payment;

public final class PaymentCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.payment.PaymentCardViewModel";

  static PaymentCardViewModel keepFieldType;
}

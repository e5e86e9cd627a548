/*
 * Records, as a string, the lazy class key under which BindsModule binds PaymentCardViewModel.
 */
package se.brinorex.pages.payment;

public final class PaymentCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.payment.PaymentCardViewModel";

  static PaymentCardViewModel keepFieldType;
}

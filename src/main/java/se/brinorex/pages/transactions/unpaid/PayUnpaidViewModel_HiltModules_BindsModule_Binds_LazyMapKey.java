/*
 * Holds the class name that matches the lazy map key of the BindsModule entry for
 * PayUnpaidViewModel.
 */
package se.brinorex.pages.transactions.unpaid;

public final class PayUnpaidViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.transactions.unpaid.PayUnpaidViewModel";

  static PayUnpaidViewModel keepFieldType;
}

/*
 * Holds the fully qualified class name that matches the lazy map key of the KeyModule entry for
 * TransactionDetailViewModel.
 */
package se.brinorex.pages.transactions.transaction_details;

public final class TransactionDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.transactions.transaction_details.TransactionDetailViewModel";

  static TransactionDetailViewModel keepFieldType;
}

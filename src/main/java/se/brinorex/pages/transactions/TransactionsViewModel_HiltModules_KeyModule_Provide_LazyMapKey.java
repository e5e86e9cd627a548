/*
 * Holds the class name that matches the lazy map key of the KeyModule entry for
 * TransactionsViewModel.
 */
package se.brinorex.pages.transactions;

public final class TransactionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.transactions.TransactionsViewModel";

  static TransactionsViewModel keepFieldType;
}

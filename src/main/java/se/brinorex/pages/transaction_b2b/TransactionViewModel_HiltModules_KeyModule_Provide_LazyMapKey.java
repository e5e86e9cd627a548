/*
 * String key for the KeyModule entry, which has the same name as the BindsModule key so both
 * entries line up.
 */
package se.brinorex.pages.transaction_b2b;

public final class TransactionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.transaction_b2b.TransactionViewModel";

  static TransactionViewModel keepFieldType;
}

/*
 * Names, as a string, the ReceiptViewModel key used by BindsModule's map binding.
 */
package se.brinorex.pages.receipt;

public final class ReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReceiptViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.receipt.ReceiptViewModel";
}

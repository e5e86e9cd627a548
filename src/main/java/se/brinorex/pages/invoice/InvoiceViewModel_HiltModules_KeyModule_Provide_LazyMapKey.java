/*
 * Names the map key of the KeyModule entry with the same class-name string as the binds entry.
 */
package se.brinorex.pages.invoice;

public final class InvoiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.invoice.InvoiceViewModel";

  static InvoiceViewModel keepFieldType;
}

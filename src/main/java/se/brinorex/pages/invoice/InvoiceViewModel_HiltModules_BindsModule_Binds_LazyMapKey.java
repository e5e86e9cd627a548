/*
 * Names the map key of the BindsModule entry as the fully qualified InvoiceViewModel class name,
 * along with a field typed to that class.
 */
package se.brinorex.pages.invoice;

public final class InvoiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.invoice.InvoiceViewModel";

  static InvoiceViewModel keepFieldType;
}

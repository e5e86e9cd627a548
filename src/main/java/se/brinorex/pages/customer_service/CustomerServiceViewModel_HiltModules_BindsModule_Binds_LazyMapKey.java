/*
 * Holds the fully qualified CustomerServiceViewModel class name used as the binds module's lazy
 * map key.
 */
package se.brinorex.pages.customer_service;

public final class CustomerServiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CustomerServiceViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.customer_service.CustomerServiceViewModel";
}

/*
 * Holds the class name behind the lazy map key of the BindsModule entry.
 */
package se.brinorex.application;

public final class B2BActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.application.B2BActivityViewModel";

  static B2BActivityViewModel keepFieldType;
}

/*
 * Holds the class name behind the lazy key of the B2BViewModel binds entry.
 */
package se.brinorex.application;

public final class B2BViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.application.B2BViewModel";

  static B2BViewModel keepFieldType;
}

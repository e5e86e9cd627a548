/*
 * Holds the class name behind the lazy key of the B2CViewModel binds entry.
 */
package se.brinorex.application;

public final class B2CViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.application.B2CViewModel";

  static B2CViewModel keepFieldType;
}

/*
 * Holds BaseViewModel's full class name, which the BindsModule lazy key is matched by.
 */
package se.brinorex.components;

public final class BaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BaseViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.components.BaseViewModel";
}

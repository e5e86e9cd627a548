/*
 * Names the map key of the BindsModule entry as the fully qualified MapViewModel class name.
 */
package se.brinorex.pages.map;

public final class MapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.map.MapViewModel";

  static MapViewModel keepFieldType;
}

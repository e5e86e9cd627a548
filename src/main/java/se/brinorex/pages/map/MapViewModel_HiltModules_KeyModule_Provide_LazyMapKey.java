/*
 * Names the map key of the KeyModule entry with the MapViewModel class-name string.
 */
package se.brinorex.pages.map;

public final class MapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.map.MapViewModel";

  static MapViewModel keepFieldType;
}

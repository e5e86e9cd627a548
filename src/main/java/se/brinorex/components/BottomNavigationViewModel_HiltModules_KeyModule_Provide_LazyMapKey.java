/*
 * Holds BottomNavigationViewModel's full class name; the KeyModule lazy key is matched by this
 * exact string.
 */
package se.brinorex.components;

public final class BottomNavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BottomNavigationViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.components.BottomNavigationViewModel";
}

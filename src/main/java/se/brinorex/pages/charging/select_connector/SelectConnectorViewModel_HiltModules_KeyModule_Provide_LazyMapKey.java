/*
 * Names the select-connector view model class as a string for KeyModule's lazy class key.
 */
package se.brinorex.pages.charging.select_connector;

public final class SelectConnectorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SelectConnectorViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.charging.select_connector.SelectConnectorViewModel";
}

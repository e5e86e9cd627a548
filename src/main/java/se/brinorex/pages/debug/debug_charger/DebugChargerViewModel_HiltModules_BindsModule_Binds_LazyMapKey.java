/*
 * Stores the fully qualified class name used as the lazy key, beside a field typed as
 * DebugChargerViewModel, for the binds entry.
 */
package se.brinorex.pages.debug.debug_charger;

/**
 * Preserves type information for Hilt.
 */
public final class DebugChargerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DebugChargerViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.debug.debug_charger.DebugChargerViewModel";
}

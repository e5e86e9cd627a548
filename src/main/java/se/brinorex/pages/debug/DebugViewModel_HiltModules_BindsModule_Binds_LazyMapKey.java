/*
 * Keeps the class-name key string next to a field typed as DebugViewModel for the binds map entry.
 */
package se.brinorex.pages.debug;

/**
 * Preserves type information for Hilt.
 */
public final class DebugViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DebugViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.debug.DebugViewModel";
}

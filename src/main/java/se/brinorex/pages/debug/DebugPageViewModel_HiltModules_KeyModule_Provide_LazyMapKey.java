/*
 * Holds the same key name and typed field as the binds-side key, for the KeyModule map entry.
 */
package se.brinorex.pages.debug;

/**
 * Preserves type information for Hilt.
 */
public final class DebugPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DebugPageViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.debug.DebugPageViewModel";
}

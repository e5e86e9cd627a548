/*
 * Pairs the fully qualified class name used as the lazy key with a DebugEnvironmentViewModel-typed
 * field for the binds map entry.
 */
package se.brinorex.pages.debug.debug_enviroment;

/**
 * Preserves type information for Hilt.
 */
public final class DebugEnvironmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DebugEnvironmentViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.debug.debug_enviroment.DebugEnvironmentViewModel";
}

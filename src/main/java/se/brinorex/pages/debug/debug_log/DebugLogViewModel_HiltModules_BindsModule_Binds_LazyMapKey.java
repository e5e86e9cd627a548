/*
 * BindsModule's map key as a string, which must match DebugLogViewModel's full class name.
 */
package se.brinorex.pages.debug.debug_log;

public final class DebugLogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static DebugLogViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.debug.debug_log.DebugLogViewModel";
}

/*
 * KeyModule's map key as a string, kept equal to the BindsModule key for the same view model.
 */
package se.brinorex.pages.debug.debug_log;

public final class DebugLogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static DebugLogViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.debug.debug_log.DebugLogViewModel";
}

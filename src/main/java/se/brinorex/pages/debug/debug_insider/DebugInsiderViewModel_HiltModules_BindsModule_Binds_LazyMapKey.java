/*
 * String key for the BindsModule entry, which must stay equal to DebugInsiderViewModel's full
 * class name.
 */
package se.brinorex.pages.debug.debug_insider;

public final class DebugInsiderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static DebugInsiderViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.debug.debug_insider.DebugInsiderViewModel";
}

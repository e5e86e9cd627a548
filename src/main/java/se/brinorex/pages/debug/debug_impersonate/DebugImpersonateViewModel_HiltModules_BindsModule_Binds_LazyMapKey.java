/*
 * Holds the BindsModule entry's key as a string, the view model's full class name, which must
 * follow any rename or move of that class.
 */
package se.brinorex.pages.debug.debug_impersonate;

public final class DebugImpersonateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static DebugImpersonateViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.debug.debug_impersonate.DebugImpersonateViewModel";
}

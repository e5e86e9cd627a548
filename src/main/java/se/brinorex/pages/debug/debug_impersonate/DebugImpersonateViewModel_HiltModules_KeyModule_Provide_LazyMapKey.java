/*
 * Key string for KeyModule's entry, which must equal the BindsModule key so both map entries share
 * one key.
 */
package se.brinorex.pages.debug.debug_impersonate;

public final class DebugImpersonateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static DebugImpersonateViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.debug.debug_impersonate.DebugImpersonateViewModel";
}

/*
 * Holds the fully qualified class name used as the lazy map key for ConditionsViewModel's
 * BindsModule entry.
 */
package se.brinorex.pages.conditions;

public final class ConditionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.conditions.ConditionsViewModel";

  @SuppressWarnings("unused")
  static ConditionsViewModel keepFieldType;
}

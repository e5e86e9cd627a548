/*
 * Pairs the ViewModel map entry's class key with the fully qualified BenefitsViewModel name
 * string.
 */
package se.brinorex.pages.benefits;

public final class BenefitsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BenefitsViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.benefits.BenefitsViewModel";
}

/*
 * Links the ViewModel map entry's class key to the fully qualified BenefitsOrderViewModel name
 * held in lazyClassKeyName.
 */
package se.brinorex.pages.benefits_order;

public final class BenefitsOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BenefitsOrderViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.benefits_order.BenefitsOrderViewModel";
}

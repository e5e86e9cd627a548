/*
 * Records, as a string, the lazy class key under which BindsModule binds AddCardViewModel.
 */
package se.brinorex.pages.payment.add_card;

public final class AddCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.payment.add_card.AddCardViewModel";

  static AddCardViewModel keepFieldType;
}

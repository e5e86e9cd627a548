/*
 * Records, as a string, the lazy class key under which KeyModule stores its AddCardViewModel
 * marker.
 */
package se.brinorex.pages.payment.add_card;

public final class AddCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.payment.add_card.AddCardViewModel";

  static AddCardViewModel keepFieldType;
}

/*
 * Pairs the ViewModel map entry's class key with the fully qualified CardViewModel name.
 */
package se.brinorex.pages.card;

public final class CardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CardViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.card.CardViewModel";
}

/*
 * Stores CardDetailViewModel's fully qualified name as the string form of BindsModule's lazy class
 * key.
 */
package se.brinorex.pages.card_details;

public final class CardDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.card_details.CardDetailViewModel";

  static CardDetailViewModel keepFieldType;
}

/*
 * Stores CardDetailViewModel's fully qualified name as the string form of KeyModule's lazy class
 * key.
 */
package se.brinorex.pages.card_details;

public final class CardDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.card_details.CardDetailViewModel";

  static CardDetailViewModel keepFieldType;
}

/*
 * Stores CardApplyListViewModel's fully qualified name as the string form of BindsModule's lazy
 * class key.
 */
package se.brinorex.pages.card_apply;

public final class CardApplyListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.card_apply.CardApplyListViewModel";

  static CardApplyListViewModel keepFieldType;
}

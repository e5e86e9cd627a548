/*
 * Holds CardSettingsViewModel's fully qualified class name as the string form of BindsModule's
 * lazy class key.
 */
package se.brinorex.pages.card.card_settings;

public final class CardSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.card.card_settings.CardSettingsViewModel";

  static CardSettingsViewModel keepFieldType;
}

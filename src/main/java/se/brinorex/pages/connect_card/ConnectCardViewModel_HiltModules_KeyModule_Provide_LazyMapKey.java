/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule entry of
 * ConnectCardViewModel.
 */
package se.brinorex.pages.connect_card;

public final class ConnectCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.connect_card.ConnectCardViewModel";

  @SuppressWarnings("unused")
  static ConnectCardViewModel keepFieldType;
}

/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule entry of
 * CommunicationViewModel.
 */
package se.brinorex.pages.communication;

public final class CommunicationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.communication.CommunicationViewModel";

  @SuppressWarnings("unused")
  static CommunicationViewModel keepFieldType;
}

/*
 * Holds the string key for the KeyModule entry, which has the same name as the BindsModule key so
 * both map entries line up.
 */
package se.brinorex.pages.stamps.details;

public final class StampsDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.stamps.details.StampsDetailViewModel";

  static StampsDetailViewModel keepFieldType;
}

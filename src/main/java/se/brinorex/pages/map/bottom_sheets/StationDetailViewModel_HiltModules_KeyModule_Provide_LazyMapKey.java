package se.brinorex.pages.map.bottom_sheets;

/**
 * Stores information about class key for use with {@link
 * dagger.multibindings.IntoMap}.
 */
public final class StationDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Holds a reference to the key class type.
   */
  static StationDetailViewModel keepFieldType;

  /**
   * The lazy class name.
   */
  public static String lazyClassKeyName = "se.brinorex.pages.map.bottom_sheets.StationDetailViewModel";
}

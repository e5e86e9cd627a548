package se.brinorex.pages.map.filter;

/**
 * Stores information about class key for use with {@link
 * dagger.multibindings.IntoMap}.
 */
public final class StationFilterScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds a reference to the key class type.
   */
  static StationFilterScreenViewModel keepFieldType;

  /**
   * The lazy class name.
   */
  public static String lazyClassKeyName = "se.brinorex.pages.map.filter.StationFilterScreenViewModel";
}

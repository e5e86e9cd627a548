/*
 * String key for the BindsModule entry, which must equal ThemePageViewModel's fully qualified
 * class name.
 */
package se.brinorex.pages.theme;

public final class ThemePageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.theme.ThemePageViewModel";

  static ThemePageViewModel keepFieldType;
}

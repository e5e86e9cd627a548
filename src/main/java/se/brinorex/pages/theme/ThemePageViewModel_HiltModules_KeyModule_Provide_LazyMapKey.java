/*
 * String key for the KeyModule entry, which has the same name as the BindsModule key so the
 * entries match.
 */
package se.brinorex.pages.theme;

public final class ThemePageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.theme.ThemePageViewModel";

  static ThemePageViewModel keepFieldType;
}

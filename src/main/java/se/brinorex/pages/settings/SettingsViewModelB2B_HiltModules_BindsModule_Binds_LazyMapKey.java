/*
 * Names, as a string, the SettingsViewModelB2B key used by BindsModule's map binding.
 */
package se.brinorex.pages.settings;

public final class SettingsViewModelB2B_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingsViewModelB2B keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.settings.SettingsViewModelB2B";
}

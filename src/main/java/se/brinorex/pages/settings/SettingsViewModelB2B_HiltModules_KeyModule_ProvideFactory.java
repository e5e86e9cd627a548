/*
 * Supplies KeyModule's flag for SettingsViewModelB2B through one shared factory. Its get() always
 * returns true, boxed to Boolean.
 */
package se.brinorex.pages.settings;

import dagger.internal.Factory;

public final class SettingsViewModelB2B_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingsViewModelB2B_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingsViewModelB2B_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building the single instance until create() first runs, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final SettingsViewModelB2B_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsViewModelB2B_HiltModules_KeyModule_ProvideFactory();
  }
}

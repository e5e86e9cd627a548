/*
 * Exposes KeyModule's constant true through Factory<Boolean>. The factory has no state, so
 * create() hands out a single shared instance.
 */
package se.brinorex.pages.theme;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThemePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ThemePageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first use, so the instance is built lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ThemePageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ThemePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThemePageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

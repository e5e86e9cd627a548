/*
 * Supplies the constant true from KeyModule.provide as a boxed Boolean. create always returns one
 * shared instance, held in a nested class so it is built only on first use.
 */
package se.brinorex.pages.debug;

import dagger.internal.Factory;

public final class DebugPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DebugPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DebugPageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DebugPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

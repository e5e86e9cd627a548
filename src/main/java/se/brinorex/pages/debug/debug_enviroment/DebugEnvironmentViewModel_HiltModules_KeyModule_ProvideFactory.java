/*
 * Supplies KeyModule's constant true, boxed, as the value for the DebugEnvironmentViewModel key.
 * create returns one instance that is built only when the nested holder class is first loaded.
 */
package se.brinorex.pages.debug.debug_enviroment;

import dagger.internal.Factory;

public final class DebugEnvironmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DebugEnvironmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DebugEnvironmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DebugEnvironmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugEnvironmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

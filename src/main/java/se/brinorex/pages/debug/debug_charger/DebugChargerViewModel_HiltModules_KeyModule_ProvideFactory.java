/*
 * Returns KeyModule's constant true, boxed, for the DebugChargerViewModel key. create hands out a
 * single instance built lazily through the nested holder class, since the factory keeps no state.
 */
package se.brinorex.pages.debug.debug_charger;

import dagger.internal.Factory;

public final class DebugChargerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DebugChargerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DebugChargerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DebugChargerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugChargerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

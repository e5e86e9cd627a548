/*
 * Supplies KeyModule's boolean map entry. create returns a single shared instance from a holder
 * class that loads on first use. get unboxes nothing and simply forwards through provide to
 * KeyModule.provide, so every call yields true.
 */
package se.brinorex.pages.map.filter;

import dagger.internal.Factory;

public final class StationFilterScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StationFilterScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StationFilterScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StationFilterScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StationFilterScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

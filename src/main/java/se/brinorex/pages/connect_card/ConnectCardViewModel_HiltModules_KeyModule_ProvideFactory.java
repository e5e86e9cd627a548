/*
 * Wraps KeyModule's constant true in a Dagger Factory. create always returns one shared instance,
 * built by the holder class on first access. get and provide both delegate to KeyModule.provide.
 */
package se.brinorex.pages.connect_card;

import dagger.internal.Factory;

public final class ConnectCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConnectCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConnectCardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConnectCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

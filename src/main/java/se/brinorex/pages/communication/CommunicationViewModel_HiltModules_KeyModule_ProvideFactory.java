/*
 * Wraps KeyModule's constant true in a Dagger Factory. create hands out a single shared instance,
 * created by the holder class on first use. get and provide both return KeyModule.provide.
 */
package se.brinorex.pages.communication;

import dagger.internal.Factory;

public final class CommunicationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommunicationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommunicationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CommunicationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommunicationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

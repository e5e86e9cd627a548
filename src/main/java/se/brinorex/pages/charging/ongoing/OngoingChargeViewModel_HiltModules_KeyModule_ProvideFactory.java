/*
 * Supplies KeyModule's map value to Dagger as a Boolean. Both get and the static provide delegate
 * to KeyModule.provide, and create hands out one shared instance because the factory has no
 * fields.
 */
package se.brinorex.pages.charging.ongoing;

import dagger.internal.Factory;

public final class OngoingChargeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OngoingChargeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OngoingChargeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the instance until create first reads it.
   */
  private static final class InstanceHolder {
    static final OngoingChargeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OngoingChargeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule's constant true as a Dagger Factory. create always returns one shared
 * instance, built lazily by the nested holder class on first access. get and provide both delegate
 * to KeyModule.provide.
 */
package se.brinorex.pages.charging.summary;

import dagger.internal.Factory;

public final class SummaryChargeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SummaryChargeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SummaryChargeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SummaryChargeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SummaryChargeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

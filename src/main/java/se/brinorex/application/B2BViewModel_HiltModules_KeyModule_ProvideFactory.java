/*
 * Exposes B2BViewModel_HiltModules.KeyModule.provide(), which always returns true, as a single
 * shared Dagger Factory of Boolean.
 */
package se.brinorex.application;

import dagger.internal.Factory;

public final class B2BViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same holder-built instance on every call, because the factory keeps no state.
   */
  public static B2BViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return B2BViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final B2BViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new B2BViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

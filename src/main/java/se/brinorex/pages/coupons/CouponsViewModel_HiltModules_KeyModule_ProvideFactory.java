/*
 * Exposes the KeyModule marker for CouponsViewModel via a single shared factory. Here get boxes
 * what provide returns, and provide forwards to KeyModule.provide, which always answers true.
 */
package se.brinorex.pages.coupons;

import dagger.internal.Factory;

public final class CouponsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CouponsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CouponsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers building this instance until create first touches it.
     */
    static final CouponsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CouponsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

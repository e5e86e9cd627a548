/*
 * Supplies the KeyModule marker for CouponViewModel through one shared factory object. The get
 * method boxes the result of provide, which delegates to KeyModule.provide and so is always true.
 */
package se.brinorex.pages.coupons;

import dagger.internal.Factory;

public final class CouponViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CouponViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CouponViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Lives in a holder class so the instance is built only when create is first called.
     */
    static final CouponViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CouponViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the Boolean marker that puts BrinorexActivityViewModel's key into the lazy-class-key
 * map; get() and provide() both return the value of KeyModule.provide(), and the factory itself
 * holds no state.
 */
package se.brinorex.application;

import dagger.internal.Factory;

public final class BrinorexActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BrinorexActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BrinorexActivityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization runs once, so every create() call returns this same instance.
   */
  private static final class InstanceHolder {
    static final BrinorexActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrinorexActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

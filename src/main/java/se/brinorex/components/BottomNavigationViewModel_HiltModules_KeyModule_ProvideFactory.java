/*
 * Supplies the Boolean marker that puts BottomNavigationViewModel's key into the lazy-class-key
 * map; get() and provide() both return the value of KeyModule.provide(), and the factory holds no
 * state.
 */
package se.brinorex.components;

import dagger.internal.Factory;

public final class BottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BottomNavigationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization runs once, so every create() call returns this instance.
   */
  private static final class InstanceHolder {
    static final BottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

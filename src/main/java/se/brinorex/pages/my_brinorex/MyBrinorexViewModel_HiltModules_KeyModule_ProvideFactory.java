/*
 * Exposes KeyModule's constant true as a Factory<Boolean>; get() and the static provide() both end
 * in KeyModule.provide().
 */
package se.brinorex.pages.my_brinorex;

import dagger.internal.Factory;

public final class MyBrinorexViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyBrinorexViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyBrinorexViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single stateless instance is created on the first create() call and shared by
   * every caller.
   */
  private static final class InstanceHolder {
    static final MyBrinorexViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyBrinorexViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

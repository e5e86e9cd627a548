/*
 * Turns KeyModule's constant true into a Factory<Boolean>: get() boxes the value from the static
 * provide(), which forwards to KeyModule.provide().
 */
package se.brinorex.pages.my_brinorex_ikano;

import dagger.internal.Factory;

public final class MyBrinorexIkanoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyBrinorexIkanoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyBrinorexIkanoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, on the first create() call, and every caller
   * shares it.
   */
  private static final class InstanceHolder {
    static final MyBrinorexIkanoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyBrinorexIkanoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps KeyModule's static provide in Dagger's Factory interface. create returns one shared
 * instance, and get returns the boxed true.
 */
package se.brinorex.pages.card;

import dagger.internal.Factory;

public final class CardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds INSTANCE once, when create first reads it, relying on JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    static final CardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

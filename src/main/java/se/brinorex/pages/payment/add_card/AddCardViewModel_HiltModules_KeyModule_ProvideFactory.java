/*
 * Exposes KeyModule's true marker for AddCardViewModel as a Dagger Factory of Boolean. create
 * returns one shared instance from a nested holder class, which Java initializes on first access,
 * and get and provide both delegate to KeyModule.provide.
 */
package se.brinorex.pages.payment.add_card;

import dagger.internal.Factory;

public final class AddCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddCardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

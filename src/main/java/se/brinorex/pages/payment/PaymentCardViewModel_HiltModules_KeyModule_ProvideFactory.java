/*
 * Exposes KeyModule's true marker as a Dagger Factory of Boolean. create returns one shared
 * instance held in a nested holder class, which Java initializes on first access, and both get and
 * provide delegate to KeyModule.provide.
 */
package se.brinorex.pages.payment;

import dagger.internal.Factory;

public final class PaymentCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentCardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PaymentCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

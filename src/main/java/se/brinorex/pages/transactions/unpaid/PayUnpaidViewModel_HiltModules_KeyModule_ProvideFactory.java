/*
 * Exposes KeyModule.provide() for PayUnpaidViewModel as a Dagger Factory of Boolean. create
 * returns one shared instance kept in a nested holder, which is initialised on first access, and
 * get() boxes the true that provide() returns.
 */
package se.brinorex.pages.transactions.unpaid;

import dagger.internal.Factory;

public final class PayUnpaidViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PayUnpaidViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PayUnpaidViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PayUnpaidViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayUnpaidViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

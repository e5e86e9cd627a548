/*
 * Exposes KeyModule.provide() for TransactionDetailViewModel as a Dagger Factory of Boolean.
 * create hands out one shared instance kept in a nested holder, which is initialised on first
 * access, and get() boxes the true that provide() returns.
 */
package se.brinorex.pages.transactions.transaction_details;

import dagger.internal.Factory;

public final class TransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransactionDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies KeyModule's flag for ReceiptViewModel through one shared factory. Its get() always
 * returns true, boxed to Boolean.
 */
package se.brinorex.pages.receipt;

import dagger.internal.Factory;

public final class ReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReceiptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReceiptViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the single instance until create() first runs, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final ReceiptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

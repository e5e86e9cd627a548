/*
 * Serves KeyModule's flag as a Factory<Boolean>. create() hands out one shared instance, and get()
 * boxes the primitive result of provide().
 */
package se.brinorex.pages.invoice;

import dagger.internal.Factory;

public final class InvoiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true that KeyModule returns.
    return provide();
  }

  public static InvoiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoiceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder on first access from create(), so INSTANCE is built once and
   * then reused.
   */
  private static final class InstanceHolder {
    static final InvoiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

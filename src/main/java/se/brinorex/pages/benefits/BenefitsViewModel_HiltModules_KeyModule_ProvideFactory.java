/*
 * Exposes KeyModule's map value through Dagger's Factory interface. create always returns one
 * shared instance, and get boxes the true returned by the static provide.
 */
package se.brinorex.pages.benefits;

import dagger.internal.Factory;

public final class BenefitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BenefitsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BenefitsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so the single instance
   * is built lazily without explicit locking.
   */
  private static final class InstanceHolder {
    static final BenefitsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BenefitsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

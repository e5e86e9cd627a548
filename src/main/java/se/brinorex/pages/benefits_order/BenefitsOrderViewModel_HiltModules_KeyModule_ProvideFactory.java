/*
 * Adapts KeyModule's static provide to Dagger's Factory interface. create returns one shared
 * instance, and get boxes the boolean true from provide into a Boolean.
 */
package se.brinorex.pages.benefits_order;

import dagger.internal.Factory;

public final class BenefitsOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BenefitsOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BenefitsOrderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This nested holder class defers creating INSTANCE until create first touches it, and JVM class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    static final BenefitsOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BenefitsOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps KeyModule's constant true in a Dagger Factory. create returns one shared instance,
 * initialized lazily through the holder class. get and provide both delegate to KeyModule.provide.
 */
package se.brinorex.pages.conditions;

import dagger.internal.Factory;

public final class ConditionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConditionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConditionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConditionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConditionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

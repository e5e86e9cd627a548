/*
 * Adapts KeyModule.provide to a Dagger Factory of Boolean, shared as one instance.
 */
package se.brinorex.pages.profile.edit;

import dagger.internal.Factory;

public final class VerifyMailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the true returned by provide.
    return provide();
  }

  public static VerifyMailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on the first create call, so the instance is built lazily and exactly
    // once by class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerifyMailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VerifyMailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyMailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

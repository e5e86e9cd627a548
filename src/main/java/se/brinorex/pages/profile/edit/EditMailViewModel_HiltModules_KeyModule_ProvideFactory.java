/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, with one shared instance.
 */
package se.brinorex.pages.profile.edit;

import dagger.internal.Factory;

public final class EditMailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide.
    return provide();
  }

  public static EditMailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder loads on the first create call, so class initialization builds the single
    // instance lazily and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditMailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EditMailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditMailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

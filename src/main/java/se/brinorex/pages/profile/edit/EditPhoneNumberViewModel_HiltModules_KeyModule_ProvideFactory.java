/*
 * Wraps KeyModule.provide in a Dagger Factory of Boolean, with a single shared instance.
 */
package se.brinorex.pages.profile.edit;

import dagger.internal.Factory;

public final class EditPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide into a Boolean.
    return provide();
  }

  public static EditPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class initializes on first use, so the instance is created once, lazily,
    // under the JVM's class-init locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditPhoneNumberViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EditPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule's true marker for ProfileB2BViewModel as a Dagger Factory of Boolean. create
 * returns one shared instance from a nested holder class, which Java initializes on first access,
 * and both get and provide delegate to KeyModule.provide.
 */
package se.brinorex.pages.profile;

import dagger.internal.Factory;

public final class ProfileB2BViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileB2BViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileB2BViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProfileB2BViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileB2BViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

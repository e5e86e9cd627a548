/*
 * Supplies KeyModule's flag for StampViewModel through one shared factory. Its get() always
 * returns true, boxed to Boolean.
 */
package se.brinorex.pages.stamps;

import dagger.internal.Factory;

public final class StampViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StampViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StampViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the single instance until create() first runs, and class
   * initialization ensures it is made once.
   */
  private static final class InstanceHolder {
    static final StampViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StampViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies KeyModule's true value as a Boolean: get() boxes the result of provide(), which
 * delegates to KeyModule.provide().
 */
package se.brinorex.pages.more;

import dagger.internal.Factory;

public final class MoreB2BViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MoreB2BViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MoreB2BViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class delays building the one shared, stateless instance until create() first
   * runs.
   */
  private static final class InstanceHolder {
    static final MoreB2BViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoreB2BViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

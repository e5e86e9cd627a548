/*
 * Serves the KeyModule marker for DealViewModel from a single shared factory; get boxes the value
 * from provide, which delegates to KeyModule.provide and always yields true.
 */
package se.brinorex.pages.deal;

import dagger.internal.Factory;

public final class DealViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DealViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DealViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily on the first create call via this holder class.
     */
    static final DealViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DealViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

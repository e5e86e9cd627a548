/*
 * Supplies KeyModule's Boolean map entry for DebugImpersonateViewModel. Both get() and provide()
 * delegate to KeyModule.provide, so the value is always true.
 */
package se.brinorex.pages.debug.debug_impersonate;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DebugImpersonateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DebugImpersonateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DebugImpersonateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initialises the holder class, and builds this instance, on the first create() call,
     * once per class loader.
     */
    static final DebugImpersonateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugImpersonateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

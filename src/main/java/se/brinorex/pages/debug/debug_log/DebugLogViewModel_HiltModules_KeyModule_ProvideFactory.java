/*
 * Supplies KeyModule's Boolean entry for DebugLogViewModel. get() boxes the result of
 * KeyModule.provide, which is always true.
 */
package se.brinorex.pages.debug.debug_log;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DebugLogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DebugLogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DebugLogViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * A single instance without state, created by the JVM when create() first touches
     * InstanceHolder.
     */
    static final DebugLogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugLogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

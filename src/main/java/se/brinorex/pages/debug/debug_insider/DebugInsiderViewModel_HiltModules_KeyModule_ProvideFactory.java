/*
 * Provides KeyModule's Boolean entry for DebugInsiderViewModel by delegating to KeyModule.provide,
 * so every get() returns true.
 */
package se.brinorex.pages.debug.debug_insider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DebugInsiderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DebugInsiderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // All callers share the single instance from InstanceHolder, which is built lazily on the
    // first call. The factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DebugInsiderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DebugInsiderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugInsiderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

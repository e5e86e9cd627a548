/*
 * Exposes KeyModule's true value as a Dagger Factory. The factory holds no state, so create()
 * returns one shared instance instead of building new ones.
 */
package se.brinorex.pages.stamps.details;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StampsDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result so it fits Factory<Boolean>.
    return provide();
  }

  public static StampsDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initialises InstanceHolder on first access, so the shared instance is built lazily
    // and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StampsDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StampsDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StampsDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

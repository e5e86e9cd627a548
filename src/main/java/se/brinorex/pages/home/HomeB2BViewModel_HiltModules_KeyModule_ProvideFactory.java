/*
 * Supplies KeyModule's Boolean entry for HomeB2BViewModel by delegating to KeyModule.provide, so
 * get() always returns true.
 */
package se.brinorex.pages.home;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeB2BViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeB2BViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one instance held by InstanceHolder, created on the first call. The class has no
    // fields.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeB2BViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HomeB2BViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeB2BViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

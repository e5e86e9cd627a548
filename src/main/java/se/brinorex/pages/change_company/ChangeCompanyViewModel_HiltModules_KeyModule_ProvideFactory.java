package se.brinorex.pages.change_company;

import dagger.internal.Factory;

/**
 * Dagger factory for KeyModule's flag. create always returns one shared instance held in a nested
 * holder class, and get boxes the boolean forwarded from KeyModule.provide.
 */
public final class ChangeCompanyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangeCompanyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangeCompanyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, on first access of InstanceHolder, through the JVM's thread-safe class
     * initialisation.
     */
    static final ChangeCompanyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeCompanyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

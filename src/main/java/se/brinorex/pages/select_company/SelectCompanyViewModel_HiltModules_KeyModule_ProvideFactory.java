/*
 * Supplies KeyModule's flag for SelectCompanyViewModel through a single shared factory. Its get()
 * always returns true, boxed to Boolean.
 */
package se.brinorex.pages.select_company;

import dagger.internal.Factory;

public final class SelectCompanyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectCompanyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectCompanyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder postpones creating the one instance until create() is first called, and class
   * initialization guarantees it is built once.
   */
  private static final class InstanceHolder {
    static final SelectCompanyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectCompanyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

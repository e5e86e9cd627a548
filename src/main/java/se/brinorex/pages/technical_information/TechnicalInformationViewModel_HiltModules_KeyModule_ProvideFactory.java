/*
 * Wraps KeyModule.provide in a Dagger Factory<Boolean>. The factory keeps no state, so one shared
 * instance serves every create() call, and get() boxes the constant true.
 */
package se.brinorex.pages.technical_information;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TechnicalInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TechnicalInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised only when first touched here, which gives lazy creation of
    // exactly one instance without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module rather than returning a literal, so the module stays the single
    // place that decides the value.
    return TechnicalInformationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TechnicalInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TechnicalInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

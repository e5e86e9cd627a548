/*
 * Dagger factory for KeyModule's flag. create always returns one shared instance, and get boxes
 * the boolean that provide forwards from KeyModule.provide.
 */
package se.brinorex.pages.card.card_settings;

import dagger.internal.Factory;

public final class CardSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CardSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this the first time InstanceHolder is accessed, and does so once and
     * thread-safely, so no explicit locking is needed.
     */
    static final CardSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

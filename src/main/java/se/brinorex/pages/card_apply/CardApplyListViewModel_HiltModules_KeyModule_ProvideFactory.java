package se.brinorex.pages.card_apply;

import dagger.internal.Factory;

/**
 * Dagger factory for KeyModule's flag. create returns one shared instance held in a nested holder
 * class, and get boxes the boolean forwarded from KeyModule.provide.
 */
public final class CardApplyListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardApplyListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CardApplyListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, on first access of InstanceHolder, using the JVM's thread-safe class
     * initialisation.
     */
    static final CardApplyListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardApplyListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

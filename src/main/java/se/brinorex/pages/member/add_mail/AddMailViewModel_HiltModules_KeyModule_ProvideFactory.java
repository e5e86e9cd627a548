/*
 * Supplies KeyModule's boolean entry to the graph. create returns one shared instance, held in a
 * holder class that loads on first use. get and provide forward to KeyModule.provide, so every
 * call yields true.
 */
package se.brinorex.pages.member.add_mail;

import dagger.internal.Factory;

public final class AddMailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddMailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddMailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddMailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddMailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the Boolean key-map entry for VerifyMailViewModel, which is always true, by delegating
 * to KeyModule.provide. The factory is stateless, so create returns one shared instance, which the
 * holder class builds lazily on first access.
 */
package se.brinorex.pages.member.verify_mail;

import dagger.internal.Factory;

public final class VerifyMailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VerifyMailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerifyMailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VerifyMailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyMailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the Boolean key-map entry for ApplyMemberViewModel, which is always true, by delegating
 * to KeyModule.provide. The factory holds no state, so create hands out one shared instance, which
 * the holder class builds lazily on first access.
 */
package se.brinorex.pages.member.apply_member;

import dagger.internal.Factory;

public final class ApplyMemberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplyMemberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApplyMemberViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ApplyMemberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplyMemberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

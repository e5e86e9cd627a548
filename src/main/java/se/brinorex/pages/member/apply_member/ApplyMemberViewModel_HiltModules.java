/*
 * Registers ApplyMemberViewModel in Dagger multibinding maps under a lazy class key. BindsModule
 * adds the view model to a map of ViewModel bindings, and KeyModule puts a true entry under the
 * same key in a parallel Boolean map. Private constructors keep these holder classes from being
 * instantiated.
 */
package se.brinorex.pages.member.apply_member;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ApplyMemberViewModel_HiltModules {
  private ApplyMemberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ApplyMemberViewModel.class)
    public abstract ViewModel binds(ApplyMemberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ApplyMemberViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

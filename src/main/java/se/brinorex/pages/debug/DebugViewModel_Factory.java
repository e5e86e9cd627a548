/*
 * Builds DebugViewModel from a single logger provider. get resolves that provider on every call
 * and newInstance calls the constructor, so each call yields a new view model.
 */
package se.brinorex.pages.debug;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.di.logger.LogProvider;

public final class DebugViewModel_Factory implements Factory<DebugViewModel> {
  private final Provider<LogProvider> logProvider;

  private DebugViewModel_Factory(Provider<LogProvider> logProvider) {
    this.logProvider = logProvider;
  }

  @Override
  public DebugViewModel get() {
    return newInstance(logProvider.get());
  }

  public static DebugViewModel_Factory create(Provider<LogProvider> logProvider) {
    return new DebugViewModel_Factory(logProvider);
  }

  public static DebugViewModel newInstance(LogProvider logProvider) {
    return new DebugViewModel(logProvider);
  }
}

/*
 * Builds DebugLogViewModel from a single LogProvider provider. get() reads that provider and
 * passes the value to newInstance, which calls the constructor.
 */
package se.brinorex.pages.debug.debug_log;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.di.logger.LogProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DebugLogViewModel_Factory implements Factory<DebugLogViewModel> {
  private final Provider<LogProvider> logProvider;

  private DebugLogViewModel_Factory(Provider<LogProvider> logProvider) {
    this.logProvider = logProvider;
  }

  @Override
  public DebugLogViewModel get() {
    // Every call yields a new view model. The LogProvider may be shared, depending on its
    // provider.
    return newInstance(logProvider.get());
  }

  public static DebugLogViewModel_Factory create(Provider<LogProvider> logProvider) {
    return new DebugLogViewModel_Factory(logProvider);
  }

  public static DebugLogViewModel newInstance(LogProvider logProvider) {
    return new DebugLogViewModel(logProvider);
  }
}

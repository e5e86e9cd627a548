/*
 * Dagger factory for the Timber tree: each get() obtains a LogProvider and lets
 * LogModule.Companion.provideLogTree build the tree from it.
 */
package se.brinorex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import se.brinorex.di.logger.LogProvider;

import timber.log.Timber;

public final class LogModule_Companion_ProvideLogTreeFactory implements Factory<Timber.Tree> {
  private final Provider<LogProvider> logProviderProvider;

  private LogModule_Companion_ProvideLogTreeFactory(Provider<LogProvider> logProviderProvider) {
    this.logProviderProvider = logProviderProvider;
  }

  @Override
  public Timber.Tree get() {
    // The LogProvider is resolved on every call, so whether trees share one provider depends on
    // how the provider is scoped.
    return provideLogTree(logProviderProvider.get());
  }

  public static LogModule_Companion_ProvideLogTreeFactory create(Provider<LogProvider> logProviderProvider) {
    return new LogModule_Companion_ProvideLogTreeFactory(logProviderProvider);
  }

  public static Timber.Tree provideLogTree(LogProvider logProvider) {
    return Preconditions.checkNotNullFromProvides(LogModule.Companion.provideLogTree(logProvider));
  }
}

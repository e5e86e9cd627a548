/*
 * Supplies AppStateRepository objects to Dagger. create wraps a Context provider and a
 * NetworkRepository provider, and get resolves both and passes them to newInstance, which is the
 * one place the repository is constructed.
 */
package se.brinorex.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppStateRepository_Factory implements Factory<AppStateRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private AppStateRepository_Factory(Provider<Context> contextProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public AppStateRepository get() {
    // Nothing is cached, so every call resolves both providers again and returns a new repository;
    // Java evaluates arguments left to right, so Context is resolved before the network
    // repository.
    return newInstance(contextProvider.get(), networkRepositoryProvider.get());
  }

  public static AppStateRepository_Factory create(Provider<Context> contextProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new AppStateRepository_Factory(contextProvider, networkRepositoryProvider);
  }

  public static AppStateRepository newInstance(Context context,
      NetworkRepository networkRepository) {
    return new AppStateRepository(context, networkRepository);
  }
}

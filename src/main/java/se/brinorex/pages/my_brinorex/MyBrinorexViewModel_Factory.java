/*
 * Connects the dependency graph to MyBrinorexViewModel. create() wraps the AppStateRepository,
 * CardRepository and UserRepository providers in a factory, get() resolves them, and newInstance()
 * runs the constructor. newInstance() is static, so callers that already hold the repositories can
 * build the view model without providers.
 */
package se.brinorex.pages.my_brinorex;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.CardRepository;
import se.brinorex.repository.UserRepository;

/**
 * Builds MyBrinorexViewModel from three providers. Every get() creates a new view model and asks each
 * provider again, so nothing is cached here.
 */
public final class MyBrinorexViewModel_Factory implements Factory<MyBrinorexViewModel> {
  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Private, so instances come only from create(); the constructor stores the providers without
   * reading them.
   */
  private MyBrinorexViewModel_Factory(
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MyBrinorexViewModel get() {
    // Resolution order is app state, card, user, which matches newInstance()'s parameters; a
    // failure in any provider means no view model is built.
    return newInstance(appStateRepositoryProvider.get(), cardRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static MyBrinorexViewModel_Factory create(
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MyBrinorexViewModel_Factory(appStateRepositoryProvider, cardRepositoryProvider, userRepositoryProvider);
  }

  public static MyBrinorexViewModel newInstance(AppStateRepository appStateRepository,
      CardRepository cardRepository, UserRepository userRepository) {
    return new MyBrinorexViewModel(appStateRepository, cardRepository, userRepository);
  }
}

/*
 * Builds ConnectCardViewModel instances for Dagger from stored providers for CardRepository and
 * AppStateRepository. create captures the providers without resolving them. get resolves both on
 * every call and passes them to newInstance, which invokes the constructor.
 */
package se.brinorex.pages.connect_card;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.CardRepository;

public final class ConnectCardViewModel_Factory implements Factory<ConnectCardViewModel> {
  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private ConnectCardViewModel_Factory(Provider<CardRepository> cardRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public ConnectCardViewModel get() {
    // The card repository is resolved first and the app state repository second, in constructor
    // parameter order. Each call yields a new view model.
    return newInstance(cardRepositoryProvider.get(), appStateRepositoryProvider.get());
  }

  public static ConnectCardViewModel_Factory create(
      Provider<CardRepository> cardRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    return new ConnectCardViewModel_Factory(cardRepositoryProvider, appStateRepositoryProvider);
  }

  public static ConnectCardViewModel newInstance(CardRepository cardRepository,
      AppStateRepository appStateRepository) {
    return new ConnectCardViewModel(cardRepository, appStateRepository);
  }
}

/*
 * Supplies CardSettingsViewModel instances to Dagger. The static create method wraps a
 * CardPcpRepository provider, and each get call pulls a repository from it and passes it to
 * newInstance, which calls the view model constructor.
 */
package se.brinorex.pages.card.card_settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.CardPcpRepository;

public final class CardSettingsViewModel_Factory implements Factory<CardSettingsViewModel> {
  private final Provider<CardPcpRepository> cardRepositoryProvider;

  private CardSettingsViewModel_Factory(Provider<CardPcpRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public CardSettingsViewModel get() {
    // Each call builds a new view model; whether the repository is shared depends on how the
    // provider is scoped.
    return newInstance(cardRepositoryProvider.get());
  }

  public static CardSettingsViewModel_Factory create(
      Provider<CardPcpRepository> cardRepositoryProvider) {
    return new CardSettingsViewModel_Factory(cardRepositoryProvider);
  }

  public static CardSettingsViewModel newInstance(CardPcpRepository cardRepository) {
    return new CardSettingsViewModel(cardRepository);
  }
}

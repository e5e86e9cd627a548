/*
 * Builds ConditionsViewModel instances for Dagger from a single stored ConditionsRepository
 * provider. create captures the provider, and get resolves it on each call.
 */
package se.brinorex.pages.conditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.ConditionsRepository;

public final class ConditionsViewModel_Factory implements Factory<ConditionsViewModel> {
  private final Provider<ConditionsRepository> termsRepositoryProvider;

  private ConditionsViewModel_Factory(Provider<ConditionsRepository> termsRepositoryProvider) {
    this.termsRepositoryProvider = termsRepositoryProvider;
  }

  @Override
  public ConditionsViewModel get() {
    // Goes through newInstance, so a direct caller with a repository in hand gets the same
    // construction path.
    return newInstance(termsRepositoryProvider.get());
  }

  public static ConditionsViewModel_Factory create(
      Provider<ConditionsRepository> termsRepositoryProvider) {
    return new ConditionsViewModel_Factory(termsRepositoryProvider);
  }

  public static ConditionsViewModel newInstance(ConditionsRepository termsRepository) {
    return new ConditionsViewModel(termsRepository);
  }
}

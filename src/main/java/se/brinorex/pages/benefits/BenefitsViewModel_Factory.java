/*
 * Supplies BenefitsViewModel objects to Dagger. The factory holds one BenefitsRepository provider,
 * and each get call resolves it and constructs a new ViewModel through newInstance.
 */
package se.brinorex.pages.benefits;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.BenefitsRepository;

public final class BenefitsViewModel_Factory implements Factory<BenefitsViewModel> {
  private final Provider<BenefitsRepository> benefitsRepositoryProvider;

  private BenefitsViewModel_Factory(Provider<BenefitsRepository> benefitsRepositoryProvider) {
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
  }

  @Override
  public BenefitsViewModel get() {
    // Nothing is cached here. Each call yields a separate ViewModel, and whether the repository is
    // shared depends only on the provider's own scope.
    return newInstance(benefitsRepositoryProvider.get());
  }

  public static BenefitsViewModel_Factory create(
      Provider<BenefitsRepository> benefitsRepositoryProvider) {
    return new BenefitsViewModel_Factory(benefitsRepositoryProvider);
  }

  public static BenefitsViewModel newInstance(BenefitsRepository benefitsRepository) {
    return new BenefitsViewModel(benefitsRepository);
  }
}

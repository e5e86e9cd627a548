/*
 * Builds SelectCompanyViewModel instances from an OrganizationRepository and an AppStateRepository
 * obtained through providers. create() only stores the providers, and nothing is resolved until
 * get() runs. get() pulls one value from each provider and hands both to newInstance().
 */
package se.brinorex.pages.select_company;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.OrganizationRepository;

public final class SelectCompanyViewModel_Factory implements Factory<SelectCompanyViewModel> {
  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private SelectCompanyViewModel_Factory(
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public SelectCompanyViewModel get() {
    // The organization repository is requested before the app state repository, matching the
    // constructor's parameter order, and each call builds a fresh ViewModel.
    return newInstance(organizationRepositoryProvider.get(), appStateRepositoryProvider.get());
  }

  public static SelectCompanyViewModel_Factory create(
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    return new SelectCompanyViewModel_Factory(organizationRepositoryProvider, appStateRepositoryProvider);
  }

  /**
   * Static path that skips the providers and constructs directly from repositories already at
   * hand.
   */
  public static SelectCompanyViewModel newInstance(OrganizationRepository organizationRepository,
      AppStateRepository appStateRepository) {
    return new SelectCompanyViewModel(organizationRepository, appStateRepository);
  }
}

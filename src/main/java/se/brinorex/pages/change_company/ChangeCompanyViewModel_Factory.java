/*
 * Supplies ChangeCompanyViewModel instances to Dagger. create wraps an OrganizationRepository
 * provider, and each get call resolves a repository from it and passes that to newInstance, which
 * calls the view model constructor.
 */
package se.brinorex.pages.change_company;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.OrganizationRepository;

public final class ChangeCompanyViewModel_Factory implements Factory<ChangeCompanyViewModel> {
  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private ChangeCompanyViewModel_Factory(
      Provider<OrganizationRepository> organizationRepositoryProvider) {
    this.organizationRepositoryProvider = organizationRepositoryProvider;
  }

  @Override
  public ChangeCompanyViewModel get() {
    // A new view model is built on every call. The repository instance is shared only if its
    // provider is scoped that way.
    return newInstance(organizationRepositoryProvider.get());
  }

  public static ChangeCompanyViewModel_Factory create(
      Provider<OrganizationRepository> organizationRepositoryProvider) {
    return new ChangeCompanyViewModel_Factory(organizationRepositoryProvider);
  }

  public static ChangeCompanyViewModel newInstance(
      OrganizationRepository organizationRepository) {
    // Lets callers build the view model directly from an existing repository without going through
    // a provider.
    return new ChangeCompanyViewModel(organizationRepository);
  }
}

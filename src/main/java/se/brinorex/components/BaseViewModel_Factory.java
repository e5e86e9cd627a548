/*
 * Builds BaseViewModel from an AppStateRepository and an OrganizationRepository. create() stores
 * one provider for each, get() pulls a value from both and hands them to newInstance(), and
 * newInstance() calls the constructor. A caller that already holds both repositories can call
 * newInstance() directly and skip the providers.
 */
package se.brinorex.components;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.OrganizationRepository;

public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private BaseViewModel_Factory(Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider) {
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
  }

  @Override
  public BaseViewModel get() {
    // Arguments go in constructor order, app state first. Each call builds a new BaseViewModel,
    // and any sharing of repositories comes from the providers.
    return newInstance(appStateRepositoryProvider.get(), organizationRepositoryProvider.get());
  }

  public static BaseViewModel_Factory create(
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider) {
    return new BaseViewModel_Factory(appStateRepositoryProvider, organizationRepositoryProvider);
  }

  public static BaseViewModel newInstance(AppStateRepository appStateRepository,
      OrganizationRepository organizationRepository) {
    return new BaseViewModel(appStateRepository, organizationRepository);
  }
}

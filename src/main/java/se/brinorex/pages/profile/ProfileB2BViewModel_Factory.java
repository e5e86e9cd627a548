/*
 * Builds ProfileB2BViewModel instances for Dagger from a single OrganizationRepository provider.
 * create wraps the provider, and get resolves it on each call and passes the repository to
 * newInstance. Because newInstance is the only place that calls the constructor, a change to the
 * constructor's parameters must be made here as well.
 */
package se.brinorex.pages.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.OrganizationRepository;

public final class ProfileB2BViewModel_Factory implements Factory<ProfileB2BViewModel> {
  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private ProfileB2BViewModel_Factory(
      Provider<OrganizationRepository> organizationRepositoryProvider) {
    this.organizationRepositoryProvider = organizationRepositoryProvider;
  }

  @Override
  public ProfileB2BViewModel get() {
    return newInstance(organizationRepositoryProvider.get());
  }

  public static ProfileB2BViewModel_Factory create(
      Provider<OrganizationRepository> organizationRepositoryProvider) {
    return new ProfileB2BViewModel_Factory(organizationRepositoryProvider);
  }

  public static ProfileB2BViewModel newInstance(OrganizationRepository organizationRepository) {
    return new ProfileB2BViewModel(organizationRepository);
  }
}

/*
 * Builds SettingsViewModelB2B instances for injection from a single OrganizationRepository
 * provider. create() wraps the provider, get() resolves it and calls newInstance(), and
 * newInstance() runs the constructor directly.
 */
package se.brinorex.pages.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.OrganizationRepository;

public final class SettingsViewModelB2B_Factory implements Factory<SettingsViewModelB2B> {
  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private SettingsViewModelB2B_Factory(
      Provider<OrganizationRepository> organizationRepositoryProvider) {
    this.organizationRepositoryProvider = organizationRepositoryProvider;
  }

  @Override
  public SettingsViewModelB2B get() {
    // The provider is asked again on each call, so every get() returns a new ViewModel rather than
    // a cached one.
    return newInstance(organizationRepositoryProvider.get());
  }

  public static SettingsViewModelB2B_Factory create(
      Provider<OrganizationRepository> organizationRepositoryProvider) {
    return new SettingsViewModelB2B_Factory(organizationRepositoryProvider);
  }

  public static SettingsViewModelB2B newInstance(OrganizationRepository organizationRepository) {
    return new SettingsViewModelB2B(organizationRepository);
  }
}

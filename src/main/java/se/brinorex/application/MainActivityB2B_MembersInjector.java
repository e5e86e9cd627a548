/*
 * Fills the injected fields of MainActivityB2B from a LocationPermissionState provider and an
 * OrganizationRepository provider, resolving each provider once per injectMembers call.
 */
package se.brinorex.application;

import dagger.MembersInjector;
import dagger.internal.Provider;

import se.brinorex.repository.OrganizationRepository;
import se.brinorex.util.LocationPermissionState;

public final class MainActivityB2B_MembersInjector implements MembersInjector<MainActivityB2B> {
  private final Provider<LocationPermissionState> locationPermissionStateProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private MainActivityB2B_MembersInjector(
      Provider<LocationPermissionState> locationPermissionStateProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider) {
    this.locationPermissionStateProvider = locationPermissionStateProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
  }

  @Override
  public void injectMembers(MainActivityB2B instance) {
    // The location permission state belongs to BrinorexActivity, so its injector sets it; only the
    // organization repository is this class's own field.
    BrinorexActivity_MembersInjector.injectLocationPermissionState(instance, locationPermissionStateProvider.get());
    // This runs after the inherited field is set, so both fields are assigned by the time
    // injection returns.
    injectOrganizationRepository(instance, organizationRepositoryProvider.get());
  }

  /**
   * Builds a new injector on each call and returns it as the MembersInjector interface type.
   */
  public static MembersInjector<MainActivityB2B> create(
      Provider<LocationPermissionState> locationPermissionStateProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider) {
    return new MainActivityB2B_MembersInjector(locationPermissionStateProvider, organizationRepositoryProvider);
  }

  /**
   * The field is written directly, so organizationRepository must not be private and must stay
   * reachable from this package.
   */
  public static void injectOrganizationRepository(MainActivityB2B instance,
      OrganizationRepository organizationRepository) {
    instance.organizationRepository = organizationRepository;
  }
}

/*
 * Fills BrinorexActivity's locationPermissionState field. create() wraps a provider, and
 * injectMembers() takes one value from it on each call and writes it through
 * injectLocationPermissionState(). Whether separate activities share one LocationPermissionState
 * depends on the provider passed to create(), not on this class.
 */
package se.brinorex.application;

import dagger.MembersInjector;
import dagger.internal.Provider;

import se.brinorex.util.LocationPermissionState;

public final class BrinorexActivity_MembersInjector implements MembersInjector<BrinorexActivity> {
  private final Provider<LocationPermissionState> locationPermissionStateProvider;

  private BrinorexActivity_MembersInjector(
      Provider<LocationPermissionState> locationPermissionStateProvider) {
    this.locationPermissionStateProvider = locationPermissionStateProvider;
  }

  @Override
  public void injectMembers(BrinorexActivity instance) {
    injectLocationPermissionState(instance, locationPermissionStateProvider.get());
  }

  public static MembersInjector<BrinorexActivity> create(
      Provider<LocationPermissionState> locationPermissionStateProvider) {
    return new BrinorexActivity_MembersInjector(locationPermissionStateProvider);
  }

  /**
   * Sets the field by direct assignment, so the field must be visible from this package; it also
   * lets a caller inject an instance it already holds without any provider.
   */
  public static void injectLocationPermissionState(BrinorexActivity instance,
      LocationPermissionState locationPermissionState) {
    instance.locationPermissionState = locationPermissionState;
  }
}

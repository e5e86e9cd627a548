/*
 * Supplies CardRepository objects to Dagger from providers of EMobilityEndpoints and
 * AuthRepository. Callers get the factory via create because the constructor is private. get
 * resolves both providers and delegates construction to newInstance.
 */
package se.brinorex.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.network.EMobilityEndpoints;

public final class CardRepository_Factory implements Factory<CardRepository> {
  private final Provider<EMobilityEndpoints> eMobilityEndpointsProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private CardRepository_Factory(Provider<EMobilityEndpoints> eMobilityEndpointsProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.eMobilityEndpointsProvider = eMobilityEndpointsProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public CardRepository get() {
    // The endpoints are resolved before the auth repository. A new CardRepository is built on
    // every call, since no instance is kept.
    return newInstance(eMobilityEndpointsProvider.get(), authRepositoryProvider.get());
  }

  public static CardRepository_Factory create(
      Provider<EMobilityEndpoints> eMobilityEndpointsProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new CardRepository_Factory(eMobilityEndpointsProvider, authRepositoryProvider);
  }

  public static CardRepository newInstance(EMobilityEndpoints eMobilityEndpoints,
      AuthRepository authRepository) {
    return new CardRepository(eMobilityEndpoints, authRepository);
  }
}

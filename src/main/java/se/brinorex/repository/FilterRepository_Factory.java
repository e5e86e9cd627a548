/*
 * Supplies FilterRepository objects to Dagger from a FilterDao provider and an EMobilityEndpoints
 * provider. The constructor is private, so the factory comes from create. get resolves both
 * providers and passes them to newInstance.
 */
package se.brinorex.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.db.dao.FilterDao;
import se.brinorex.network.EMobilityEndpoints;

public final class FilterRepository_Factory implements Factory<FilterRepository> {
  private final Provider<FilterDao> filterDaoProvider;

  private final Provider<EMobilityEndpoints> emobilityEndpointsProvider;

  private FilterRepository_Factory(Provider<FilterDao> filterDaoProvider,
      Provider<EMobilityEndpoints> emobilityEndpointsProvider) {
    this.filterDaoProvider = filterDaoProvider;
    this.emobilityEndpointsProvider = emobilityEndpointsProvider;
  }

  @Override
  public FilterRepository get() {
    // The DAO is resolved before the endpoints, and a new FilterRepository is built on each call
    // because nothing is kept between calls.
    return newInstance(filterDaoProvider.get(), emobilityEndpointsProvider.get());
  }

  public static FilterRepository_Factory create(Provider<FilterDao> filterDaoProvider,
      Provider<EMobilityEndpoints> emobilityEndpointsProvider) {
    return new FilterRepository_Factory(filterDaoProvider, emobilityEndpointsProvider);
  }

  public static FilterRepository newInstance(FilterDao filterDao,
      EMobilityEndpoints emobilityEndpoints) {
    return new FilterRepository(filterDao, emobilityEndpoints);
  }
}

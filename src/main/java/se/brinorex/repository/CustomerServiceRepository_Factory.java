/*
 * Supplies CustomerServiceRepository objects to Dagger from a PCPEndpoints provider and a
 * CustomerServiceDao provider. The private constructor leaves create as the only way to build the
 * factory. get resolves both providers and hands them to newInstance.
 */
package se.brinorex.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.db.dao.CustomerServiceDao;
import se.brinorex.network.PCPEndpoints;

public final class CustomerServiceRepository_Factory implements Factory<CustomerServiceRepository> {
  private final Provider<PCPEndpoints> pcpEndpointsProvider;

  private final Provider<CustomerServiceDao> customerServiceDaoProvider;

  private CustomerServiceRepository_Factory(Provider<PCPEndpoints> pcpEndpointsProvider,
      Provider<CustomerServiceDao> customerServiceDaoProvider) {
    this.pcpEndpointsProvider = pcpEndpointsProvider;
    this.customerServiceDaoProvider = customerServiceDaoProvider;
  }

  @Override
  public CustomerServiceRepository get() {
    // The endpoints are resolved before the DAO, and each call constructs a new repository because
    // nothing is stored.
    return newInstance(pcpEndpointsProvider.get(), customerServiceDaoProvider.get());
  }

  public static CustomerServiceRepository_Factory create(
      Provider<PCPEndpoints> pcpEndpointsProvider,
      Provider<CustomerServiceDao> customerServiceDaoProvider) {
    return new CustomerServiceRepository_Factory(pcpEndpointsProvider, customerServiceDaoProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies.
   */
  public static CustomerServiceRepository newInstance(PCPEndpoints pcpEndpoints,
      CustomerServiceDao customerServiceDao) {
    return new CustomerServiceRepository(pcpEndpoints, customerServiceDao);
  }
}

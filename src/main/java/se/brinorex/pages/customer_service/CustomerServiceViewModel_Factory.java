/*
 * Builds CustomerServiceViewModel instances for Dagger from a CustomerServiceRepository provider,
 * which create stores once. Each get fetches a repository from that provider and passes it through
 * newInstance to the constructor.
 */
package se.brinorex.pages.customer_service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.CustomerServiceRepository;

public final class CustomerServiceViewModel_Factory implements Factory<CustomerServiceViewModel> {
  private final Provider<CustomerServiceRepository> customerServiceRepositoryProvider;

  private CustomerServiceViewModel_Factory(
      Provider<CustomerServiceRepository> customerServiceRepositoryProvider) {
    this.customerServiceRepositoryProvider = customerServiceRepositoryProvider;
  }

  @Override
  public CustomerServiceViewModel get() {
    // A fresh lookup happens per call, so repository sharing follows the provider's own binding.
    return newInstance(customerServiceRepositoryProvider.get());
  }

  public static CustomerServiceViewModel_Factory create(
      Provider<CustomerServiceRepository> customerServiceRepositoryProvider) {
    return new CustomerServiceViewModel_Factory(customerServiceRepositoryProvider);
  }

  public static CustomerServiceViewModel newInstance(
      CustomerServiceRepository customerServiceRepository) {
    // Callers that already hold a repository can use this directly, without going through a
    // provider.
    return new CustomerServiceViewModel(customerServiceRepository);
  }
}

/*
 * Supplies BenefitsOrderViewModel objects to Dagger from two repository providers. create stores
 * them, and each get call resolves an OrganizationRepository and an OrderRepository and passes
 * them, in that order, to the constructor through newInstance.
 */
package se.brinorex.pages.benefits_order;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.OrderRepository;
import se.brinorex.repository.OrganizationRepository;

public final class BenefitsOrderViewModel_Factory implements Factory<BenefitsOrderViewModel> {
  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private BenefitsOrderViewModel_Factory(
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public BenefitsOrderViewModel get() {
    // Both repositories are fetched eagerly on every get, with no Lazy wrapping. Each new
    // ViewModel receives whatever the providers return at that moment, and their scopes decide
    // whether instances are shared.
    return newInstance(organizationRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static BenefitsOrderViewModel_Factory create(
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new BenefitsOrderViewModel_Factory(organizationRepositoryProvider, orderRepositoryProvider);
  }

  /**
   * newInstance lets code that already holds both repositories build the ViewModel directly, with
   * no providers.
   */
  public static BenefitsOrderViewModel newInstance(
      OrganizationRepository organizationRepository, OrderRepository orderRepository) {
    return new BenefitsOrderViewModel(organizationRepository, orderRepository);
  }
}

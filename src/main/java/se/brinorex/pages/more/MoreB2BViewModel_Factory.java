/*
 * Builds MoreB2BViewModel for the dependency graph from one OrganizationRepository provider and
 * one InvoiceRepository provider. create() stores the providers, get() takes one value from each
 * and hands them to newInstance(), and newInstance() calls the view model constructor. Each get()
 * yields a fresh view model.
 */
package se.brinorex.pages.more;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.InvoiceRepository;
import se.brinorex.repository.OrganizationRepository;

public final class MoreB2BViewModel_Factory implements Factory<MoreB2BViewModel> {
  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private MoreB2BViewModel_Factory(Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public MoreB2BViewModel get() {
    // The providers are read in constructor-argument order, and if either get() throws, no view
    // model is built.
    return newInstance(organizationRepositoryProvider.get(), invoiceRepositoryProvider.get());
  }

  public static MoreB2BViewModel_Factory create(
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new MoreB2BViewModel_Factory(organizationRepositoryProvider, invoiceRepositoryProvider);
  }

  /**
   * Callers that already hold both repositories can call this directly, without providers.
   */
  public static MoreB2BViewModel newInstance(OrganizationRepository organizationRepository,
      InvoiceRepository invoiceRepository) {
    return new MoreB2BViewModel(organizationRepository, invoiceRepository);
  }
}

/*
 * Builds InvoiceViewModel objects for Dagger. The factory holds two providers, and create() is the
 * only way to get one because the constructor is private. Each get() resolves the repository
 * provider once, but it hands over the paging-source provider itself rather than a resolved value.
 * That lets the view model ask for paging sources later. newInstance() builds the view model
 * directly from already-resolved arguments.
 */
package se.brinorex.pages.invoice;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.InvoiceRepository;

public final class InvoiceViewModel_Factory implements Factory<InvoiceViewModel> {
  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  /**
   * Kept as a provider, not a value, because get() passes it on unresolved.
   */
  private final Provider<PaidInvoicePagingSource> paidInvoicePagingSourceProvider;

  private InvoiceViewModel_Factory(Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<PaidInvoicePagingSource> paidInvoicePagingSourceProvider) {
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.paidInvoicePagingSourceProvider = paidInvoicePagingSourceProvider;
  }

  @Override
  public InvoiceViewModel get() {
    // The repository is fetched on every get(). The paging-source provider is not called here, so
    // no paging source exists until the view model asks for one.
    return newInstance(invoiceRepositoryProvider.get(), paidInvoicePagingSourceProvider);
  }

  public static InvoiceViewModel_Factory create(
      Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<PaidInvoicePagingSource> paidInvoicePagingSourceProvider) {
    return new InvoiceViewModel_Factory(invoiceRepositoryProvider, paidInvoicePagingSourceProvider);
  }

  /**
   * get() passes a dagger.internal.Provider here. That compiles only because it is a subtype of
   * javax.inject.Provider.
   */
  public static InvoiceViewModel newInstance(InvoiceRepository invoiceRepository,
      javax.inject.Provider<PaidInvoicePagingSource> paidInvoicePagingSource) {
    return new InvoiceViewModel(invoiceRepository, paidInvoicePagingSource);
  }
}

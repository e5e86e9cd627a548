/*
 * Builds PaidInvoicePagingSource objects from an InvoiceRepository provider. create() wraps the
 * provider, because the constructor is private. get() resolves the repository and delegates to
 * newInstance(), which builds the paging source directly from a resolved repository.
 */
package se.brinorex.pages.invoice;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.InvoiceRepository;

public final class PaidInvoicePagingSource_Factory implements Factory<PaidInvoicePagingSource> {
  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private PaidInvoicePagingSource_Factory(Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public PaidInvoicePagingSource get() {
    // Nothing is cached, so every get() constructs a fresh PaidInvoicePagingSource with a newly
    // requested repository.
    return newInstance(invoiceRepositoryProvider.get());
  }

  public static PaidInvoicePagingSource_Factory create(
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new PaidInvoicePagingSource_Factory(invoiceRepositoryProvider);
  }

  public static PaidInvoicePagingSource newInstance(InvoiceRepository invoiceRepository) {
    return new PaidInvoicePagingSource(invoiceRepository);
  }
}

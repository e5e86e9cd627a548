/*
 * Builds UnpaidInvoicePagingSource objects from an InvoiceRepository provider. create() wraps the
 * provider, because the constructor is private. get() resolves the repository and passes it to
 * newInstance(), which builds the paging source directly.
 */
package se.brinorex.pages.invoice;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.InvoiceRepository;

public final class UnpaidInvoicePagingSource_Factory implements Factory<UnpaidInvoicePagingSource> {
  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private UnpaidInvoicePagingSource_Factory(
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public UnpaidInvoicePagingSource get() {
    // Nothing is cached here, so each get() call returns a new UnpaidInvoicePagingSource backed by
    // a freshly requested repository.
    return newInstance(invoiceRepositoryProvider.get());
  }

  public static UnpaidInvoicePagingSource_Factory create(
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new UnpaidInvoicePagingSource_Factory(invoiceRepositoryProvider);
  }

  public static UnpaidInvoicePagingSource newInstance(InvoiceRepository invoiceRepository) {
    return new UnpaidInvoicePagingSource(invoiceRepository);
  }
}

/*
 * Builds ReceiptViewModel instances for injection from an Application and an EMobilityEndpoints
 * supplied through providers. create() stores the two providers without resolving them. Each get()
 * then asks both providers for a value and passes them to newInstance(), which calls the
 * constructor.
 */
package se.brinorex.pages.receipt;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.network.EMobilityEndpoints;

public final class ReceiptViewModel_Factory implements Factory<ReceiptViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<EMobilityEndpoints> esloraEndpointsProvider;

  private ReceiptViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EMobilityEndpoints> esloraEndpointsProvider) {
    this.applicationProvider = applicationProvider;
    this.esloraEndpointsProvider = esloraEndpointsProvider;
  }

  @Override
  public ReceiptViewModel get() {
    // Both providers are queried on every call, in constructor argument order, so each get()
    // yields a new ViewModel and nothing is cached here.
    return newInstance(applicationProvider.get(), esloraEndpointsProvider.get());
  }

  public static ReceiptViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<EMobilityEndpoints> esloraEndpointsProvider) {
    return new ReceiptViewModel_Factory(applicationProvider, esloraEndpointsProvider);
  }

  public static ReceiptViewModel newInstance(Application application,
      EMobilityEndpoints esloraEndpoints) {
    return new ReceiptViewModel(application, esloraEndpoints);
  }
}

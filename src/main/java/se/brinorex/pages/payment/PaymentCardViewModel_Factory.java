/*
 * Builds PaymentCardViewModel instances for Dagger from one provider per constructor dependency.
 * create stores the two providers, get resolves both and passes them to newInstance, and
 * newInstance is the only place that calls the constructor, so any change to that constructor's
 * parameters must be mirrored in all three.
 */
package se.brinorex.pages.payment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.PaymentsRepository;

public final class PaymentCardViewModel_Factory implements Factory<PaymentCardViewModel> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private PaymentCardViewModel_Factory(Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public PaymentCardViewModel get() {
    // Both providers are resolved on every call, so whether two view models share a repository
    // depends on how those providers are bound.
    return newInstance(paymentsRepositoryProvider.get(), appStateRepositoryProvider.get());
  }

  public static PaymentCardViewModel_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    return new PaymentCardViewModel_Factory(paymentsRepositoryProvider, appStateRepositoryProvider);
  }

  public static PaymentCardViewModel newInstance(PaymentsRepository paymentsRepository,
      AppStateRepository appStateRepository) {
    return new PaymentCardViewModel(paymentsRepository, appStateRepository);
  }
}

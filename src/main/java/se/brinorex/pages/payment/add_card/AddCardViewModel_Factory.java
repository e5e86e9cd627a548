/*
 * Builds AddCardViewModel instances for Dagger from a single PaymentsRepository provider. create
 * stores the provider, get resolves it on each call and hands the result to newInstance, and
 * newInstance is the only constructor call, so a constructor change must be reflected here.
 */
package se.brinorex.pages.payment.add_card;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.PaymentsRepository;

public final class AddCardViewModel_Factory implements Factory<AddCardViewModel> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private AddCardViewModel_Factory(Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public AddCardViewModel get() {
    return newInstance(paymentsRepositoryProvider.get());
  }

  public static AddCardViewModel_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new AddCardViewModel_Factory(paymentsRepositoryProvider);
  }

  public static AddCardViewModel newInstance(PaymentsRepository paymentsRepository) {
    return new AddCardViewModel(paymentsRepository);
  }
}

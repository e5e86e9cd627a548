/*
 * Builds HomeViewModel from six repository providers: messages, app state, deals, user, charging
 * and auth. create keeps them in fields. Each get() reads every provider once and passes the
 * values to newInstance, which calls the constructor, so every get() returns a new view model.
 */
package se.brinorex.pages.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.AuthRepository;
import se.brinorex.repository.ChargingRepository;
import se.brinorex.repository.DealRepository;
import se.brinorex.repository.MessagesRepository;
import se.brinorex.repository.UserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  // Fields are assigned only in the constructor and read only by get().
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<DealRepository> dealRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChargingRepository> chargingRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  // Reachable only through create, which forwards the six providers in this order.
  private HomeViewModel_Factory(Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<DealRepository> dealRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.dealRepositoryProvider = dealRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.chargingRepositoryProvider = chargingRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The order follows HomeViewModel's constructor, messages first and auth last. It differs from
    // HomeB2BViewModel, where app state comes first, so neither argument list can be copied to the
    // other.
    return newInstance(messagesRepositoryProvider.get(), appStateRepositoryProvider.get(), dealRepositoryProvider.get(), userRepositoryProvider.get(), chargingRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<DealRepository> dealRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new HomeViewModel_Factory(messagesRepositoryProvider, appStateRepositoryProvider, dealRepositoryProvider, userRepositoryProvider, chargingRepositoryProvider, authRepositoryProvider);
  }

  // Builds the view model from ready repositories with no providers involved. Whether those
  // repositories are shared with other view models is up to the caller.
  public static HomeViewModel newInstance(MessagesRepository messagesRepository,
      AppStateRepository appStateRepository, DealRepository dealRepository,
      UserRepository userRepository, ChargingRepository chargingRepository,
      AuthRepository authRepository) {
    return new HomeViewModel(messagesRepository, appStateRepository, dealRepository, userRepository, chargingRepository, authRepository);
  }
}

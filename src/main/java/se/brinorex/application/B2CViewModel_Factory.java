/*
 * Builds B2CViewModel for Dagger from seven repository providers: app state, deal, messages,
 * charging, user, bank id and auth. create() stores them, get() resolves all seven and passes the
 * values to newInstance, and newInstance invokes the B2CViewModel constructor in the same order.
 */
package se.brinorex.application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.AuthRepository;
import se.brinorex.repository.BankIdRepository;
import se.brinorex.repository.ChargingRepository;
import se.brinorex.repository.DealRepository;
import se.brinorex.repository.MessagesRepository;
import se.brinorex.repository.UserRepository;

public final class B2CViewModel_Factory implements Factory<B2CViewModel> {
  /**
   * The fields are declared in the constructor's argument order, which get() follows when it
   * resolves them.
   */
  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<DealRepository> dealRepositoryProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<ChargingRepository> chargingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BankIdRepository> bankIdRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Only create() calls this constructor, so every factory holds all seven providers.
   */
  private B2CViewModel_Factory(Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<DealRepository> dealRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BankIdRepository> bankIdRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.dealRepositoryProvider = dealRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.chargingRepositoryProvider = chargingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.bankIdRepositoryProvider = bankIdRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public B2CViewModel get() {
    // Providers are resolved left to right on each call, so each get() yields a new B2CViewModel
    // with whatever repositories the providers return at that moment; an exception from any
    // provider stops the build.
    return newInstance(appStateRepositoryProvider.get(), dealRepositoryProvider.get(), messagesRepositoryProvider.get(), chargingRepositoryProvider.get(), userRepositoryProvider.get(), bankIdRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static B2CViewModel_Factory create(
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<DealRepository> dealRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BankIdRepository> bankIdRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new B2CViewModel_Factory(appStateRepositoryProvider, dealRepositoryProvider, messagesRepositoryProvider, chargingRepositoryProvider, userRepositoryProvider, bankIdRepositoryProvider, authRepositoryProvider);
  }

  /**
   * All seven parameter types differ, so a mismatched order fails to compile. Callers that hold
   * the repositories directly can use this instead of going through the providers.
   */
  public static B2CViewModel newInstance(AppStateRepository appStateRepository,
      DealRepository dealRepository, MessagesRepository messagesRepository,
      ChargingRepository chargingRepository, UserRepository userRepository,
      BankIdRepository bankIdRepository, AuthRepository authRepository) {
    // This is a plain constructor call; nothing here caches the result or checks arguments for
    // null.
    return new B2CViewModel(appStateRepository, dealRepository, messagesRepository, chargingRepository, userRepository, bankIdRepository, authRepository);
  }
}

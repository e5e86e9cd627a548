/*
 * Wires BrinorexActivityViewModel into Dagger. create() captures the providers once, and every
 * get() resolves them and builds a new view model through newInstance, so no instance is shared
 * between calls.
 */
package se.brinorex.application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.BankIdRepository;
import se.brinorex.repository.CreateMemberRepository;
import se.brinorex.repository.MessagesRepository;

/**
 * Builds BrinorexActivityViewModel from four repository providers.
 */
public final class BrinorexActivityViewModel_Factory implements Factory<BrinorexActivityViewModel> {
  /**
   * The factory keeps providers rather than repositories, so the repositories are resolved at each
   * get() and not fixed when the factory is built.
   */
  private final Provider<BankIdRepository> bankIdRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<CreateMemberRepository> createMemberRepositoryProvider;

  /**
   * The constructor is private, so create() is the only way to build this factory.
   */
  private BrinorexActivityViewModel_Factory(Provider<BankIdRepository> bankIdRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<CreateMemberRepository> createMemberRepositoryProvider) {
    this.bankIdRepositoryProvider = bankIdRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.createMemberRepositoryProvider = createMemberRepositoryProvider;
  }

  @Override
  public BrinorexActivityViewModel get() {
    // Resolution follows the constructor order. If any provider throws, no view model is created
    // and the providers after it are not called.
    return newInstance(bankIdRepositoryProvider.get(), appStateRepositoryProvider.get(), messagesRepositoryProvider.get(), createMemberRepositoryProvider.get());
  }

  /**
   * Makes a new factory on each call, unlike the stateless factories that share one holder
   * instance, because this one must keep its four providers.
   */
  public static BrinorexActivityViewModel_Factory create(
      Provider<BankIdRepository> bankIdRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<CreateMemberRepository> createMemberRepositoryProvider) {
    return new BrinorexActivityViewModel_Factory(bankIdRepositoryProvider, appStateRepositoryProvider, messagesRepositoryProvider, createMemberRepositoryProvider);
  }

  /**
   * Arguments follow the BrinorexActivityViewModel constructor order: bank id, app state, messages,
   * create member.
   */
  public static BrinorexActivityViewModel newInstance(BankIdRepository bankIdRepository,
      AppStateRepository appStateRepository, MessagesRepository messagesRepository,
      CreateMemberRepository createMemberRepository) {
    return new BrinorexActivityViewModel(bankIdRepository, appStateRepository, messagesRepository, createMemberRepository);
  }
}

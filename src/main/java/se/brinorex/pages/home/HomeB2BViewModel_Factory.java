/*
 * Builds HomeB2BViewModel from seven repository providers: app state, deals, benefits,
 * organization, auth, messages and user. create stores them in fields. Every get() reads each
 * provider once and passes the seven values to newInstance, which calls the view model
 * constructor. Nothing is cached here, so each get() yields a distinct view model.
 */
package se.brinorex.pages.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.AuthRepository;
import se.brinorex.repository.BenefitsRepository;
import se.brinorex.repository.DealRepository;
import se.brinorex.repository.MessagesRepository;
import se.brinorex.repository.OrganizationRepository;
import se.brinorex.repository.UserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeB2BViewModel_Factory implements Factory<HomeB2BViewModel> {
  // Each provider field is set once in the constructor and never reassigned; get() is its only
  // reader.
  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<DealRepository> dealRepositoryProvider;

  private final Provider<BenefitsRepository> benefitsRepositoryProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  // Private, so instances come only through create, which takes the same seven providers in the
  // same order.
  private HomeB2BViewModel_Factory(Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<DealRepository> dealRepositoryProvider,
      Provider<BenefitsRepository> benefitsRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.dealRepositoryProvider = dealRepositoryProvider;
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HomeB2BViewModel get() {
    // Providers are read left to right in the constructor's parameter order, app state first and
    // user last, each exactly once per call.
    return newInstance(appStateRepositoryProvider.get(), dealRepositoryProvider.get(), benefitsRepositoryProvider.get(), organizationRepositoryProvider.get(), authRepositoryProvider.get(), messagesRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static HomeB2BViewModel_Factory create(
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<DealRepository> dealRepositoryProvider,
      Provider<BenefitsRepository> benefitsRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new HomeB2BViewModel_Factory(appStateRepositoryProvider, dealRepositoryProvider, benefitsRepositoryProvider, organizationRepositoryProvider, authRepositoryProvider, messagesRepositoryProvider, userRepositoryProvider);
  }

  // Takes ready repositories and bypasses the providers. The order differs from HomeViewModel's,
  // which starts with the messages repository, so the two argument lists are not interchangeable.
  public static HomeB2BViewModel newInstance(AppStateRepository appStateRepository,
      DealRepository dealRepository, BenefitsRepository benefitsRepository,
      OrganizationRepository organizationRepository, AuthRepository authRepository,
      MessagesRepository messagesRepository, UserRepository userRepository) {
    return new HomeB2BViewModel(appStateRepository, dealRepository, benefitsRepository, organizationRepository, authRepository, messagesRepository, userRepository);
  }
}

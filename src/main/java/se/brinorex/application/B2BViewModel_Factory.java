/*
 * Builds B2BViewModel for Dagger from six repository providers: app state, organization, auth,
 * deal, benefits and messages. create() captures the providers, get() resolves each one and hands
 * the values to newInstance, and newInstance calls the B2BViewModel constructor with them in that
 * fixed order.
 */
package se.brinorex.application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.AuthRepository;
import se.brinorex.repository.BenefitsRepository;
import se.brinorex.repository.DealRepository;
import se.brinorex.repository.MessagesRepository;
import se.brinorex.repository.OrganizationRepository;

public final class B2BViewModel_Factory implements Factory<B2BViewModel> {
  /**
   * There is one provider per constructor argument, and the fields are declared in the same order
   * that get() uses when it passes them on.
   */
  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<DealRepository> dealRepositoryProvider;

  private final Provider<BenefitsRepository> benefitsRepositoryProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  /**
   * The constructor is private, so instances come only through create().
   */
  private B2BViewModel_Factory(Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DealRepository> dealRepositoryProvider,
      Provider<BenefitsRepository> benefitsRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.dealRepositoryProvider = dealRepositoryProvider;
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public B2BViewModel get() {
    // Each provider is asked once per call, left to right; if one throws, the build stops before
    // the view model exists, and no instance is reused between calls.
    return newInstance(appStateRepositoryProvider.get(), organizationRepositoryProvider.get(), authRepositoryProvider.get(), dealRepositoryProvider.get(), benefitsRepositoryProvider.get(), messagesRepositoryProvider.get());
  }

  public static B2BViewModel_Factory create(
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DealRepository> dealRepositoryProvider,
      Provider<BenefitsRepository> benefitsRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new B2BViewModel_Factory(appStateRepositoryProvider, organizationRepositoryProvider, authRepositoryProvider, dealRepositoryProvider, benefitsRepositoryProvider, messagesRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the six repositories. All six parameter types
   * differ, so passing them in the wrong order fails to compile rather than wiring the wrong
   * repository.
   */
  public static B2BViewModel newInstance(AppStateRepository appStateRepository,
      OrganizationRepository organizationRepository, AuthRepository authRepository,
      DealRepository dealRepository, BenefitsRepository benefitsRepository,
      MessagesRepository messagesRepository) {
    return new B2BViewModel(appStateRepository, organizationRepository, authRepository, dealRepository, benefitsRepository, messagesRepository);
  }
}

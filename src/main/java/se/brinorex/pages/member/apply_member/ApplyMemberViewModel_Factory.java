/*
 * Builds ApplyMemberViewModel instances by keeping one Provider for each constructor dependency
 * and resolving all three when get() is called. The static create method stores the providers.
 * newInstance makes the constructor call itself, so code that already holds the three repositories
 * can build the view model without any providers.
 */
package se.brinorex.pages.member.apply_member;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.AuthRepository;
import se.brinorex.repository.CreateMemberRepository;

public final class ApplyMemberViewModel_Factory implements Factory<ApplyMemberViewModel> {
  private final Provider<CreateMemberRepository> createMemberRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private ApplyMemberViewModel_Factory(
      Provider<CreateMemberRepository> createMemberRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.createMemberRepositoryProvider = createMemberRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ApplyMemberViewModel get() {
    // Each call fetches values from the providers in constructor order and returns a new view
    // model. Whether the repositories are shared between view models depends on how the supplied
    // providers are scoped, not on this factory.
    return newInstance(createMemberRepositoryProvider.get(), appStateRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static ApplyMemberViewModel_Factory create(
      Provider<CreateMemberRepository> createMemberRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ApplyMemberViewModel_Factory(createMemberRepositoryProvider, appStateRepositoryProvider, authRepositoryProvider);
  }

  public static ApplyMemberViewModel newInstance(CreateMemberRepository createMemberRepository,
      AppStateRepository appStateRepository, AuthRepository authRepository) {
    return new ApplyMemberViewModel(createMemberRepository, appStateRepository, authRepository);
  }
}

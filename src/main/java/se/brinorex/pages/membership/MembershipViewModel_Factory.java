/*
 * Builds MembershipViewModel instances from providers of UserRepository, MembershipRepository and
 * OrganizationRepository. create stores the providers, get() resolves them, and newInstance runs
 * the constructor with concrete repositories, so callers that hold them can skip the providers.
 */
package se.brinorex.pages.membership;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.MembershipRepository;
import se.brinorex.repository.OrganizationRepository;
import se.brinorex.repository.UserRepository;

public final class MembershipViewModel_Factory implements Factory<MembershipViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private MembershipViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
  }

  @Override
  public MembershipViewModel get() {
    // Each call resolves the three providers in constructor order and returns a new view model.
    // Whether the repositories are shared depends on how the supplied providers are scoped.
    return newInstance(userRepositoryProvider.get(), membershipRepositoryProvider.get(), organizationRepositoryProvider.get());
  }

  public static MembershipViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider) {
    return new MembershipViewModel_Factory(userRepositoryProvider, membershipRepositoryProvider, organizationRepositoryProvider);
  }

  public static MembershipViewModel newInstance(UserRepository userRepository,
      MembershipRepository membershipRepository, OrganizationRepository organizationRepository) {
    // The argument order here, in get() and in create must match the MembershipViewModel
    // constructor, so any change to its dependencies has to be made in all three places.
    return new MembershipViewModel(userRepository, membershipRepository, organizationRepository);
  }
}

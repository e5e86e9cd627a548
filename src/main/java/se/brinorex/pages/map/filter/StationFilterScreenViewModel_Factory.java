/*
 * Builds StationFilterScreenViewModel instances. create stores a FilterRepository provider, and
 * each get asks it for a repository and passes that to newInstance, which calls the constructor.
 */
package se.brinorex.pages.map.filter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.FilterRepository;

public final class StationFilterScreenViewModel_Factory implements Factory<StationFilterScreenViewModel> {
  private final Provider<FilterRepository> filterRepositoryProvider;

  private StationFilterScreenViewModel_Factory(Provider<FilterRepository> filterRepositoryProvider) {
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public StationFilterScreenViewModel get() {
    // The provider is asked on every call, so whether view models share one repository depends on
    // how that provider is scoped.
    return newInstance(filterRepositoryProvider.get());
  }

  public static StationFilterScreenViewModel_Factory create(
      Provider<FilterRepository> filterRepositoryProvider) {
    return new StationFilterScreenViewModel_Factory(filterRepositoryProvider);
  }

  public static StationFilterScreenViewModel newInstance(FilterRepository filterRepository) {
    return new StationFilterScreenViewModel(filterRepository);
  }
}

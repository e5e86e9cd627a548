/*
 * Fills two fields of a BrinorexApplication, a Timber tree and a String named insider-client,
 * reading each from its Provider at the moment of injection.
 */
package se.brinorex;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

import timber.log.Timber;

public final class BrinorexApplication_MembersInjector implements MembersInjector<BrinorexApplication> {
  private final Provider<Timber.Tree> timberTreeProvider;

  private final Provider<String> insiderClientProvider;

  private BrinorexApplication_MembersInjector(Provider<Timber.Tree> timberTreeProvider,
      Provider<String> insiderClientProvider) {
    this.timberTreeProvider = timberTreeProvider;
    this.insiderClientProvider = insiderClientProvider;
  }

  @Override
  public void injectMembers(BrinorexApplication instance) {
    // Each get draws from its provider at this call, so an unscoped binding yields a new value per
    // injection. The tree is set before the client string.
    injectTimberTree(instance, timberTreeProvider.get());
    injectInsiderClient(instance, insiderClientProvider.get());
  }

  public static MembersInjector<BrinorexApplication> create(Provider<Timber.Tree> timberTreeProvider,
      Provider<String> insiderClientProvider) {
    return new BrinorexApplication_MembersInjector(timberTreeProvider, insiderClientProvider);
  }

  public static void injectTimberTree(BrinorexApplication instance, Timber.Tree timberTree) {
    instance.timberTree = timberTree;
  }

  /**
   * The qualifier matches the field's, so the graph must hold a String binding with this exact
   * name.
   */
  @Named("insider-client")
  public static void injectInsiderClient(BrinorexApplication instance, String insiderClient) {
    instance.insiderClient = insiderClient;
  }
}

/*
 * Supplies a ConnectivityManager by passing a Context from the stored provider to
 * ConnectivityModule.Companion.connectivityManager(). The factory keeps no result, so each get()
 * fetches a Context again and calls the module method again.
 */
package se.brinorex.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConnectivityModule_Companion_ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Context> contextProvider;

  private ConnectivityModule_Companion_ConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return connectivityManager(contextProvider.get());
  }

  public static ConnectivityModule_Companion_ConnectivityManagerFactory create(
      Provider<Context> contextProvider) {
    return new ConnectivityModule_Companion_ConnectivityManagerFactory(contextProvider);
  }

  public static ConnectivityManager connectivityManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing manager fails here at injection and not at first use.
    return Preconditions.checkNotNullFromProvides(ConnectivityModule.Companion.connectivityManager(context));
  }
}

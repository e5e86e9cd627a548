/*
 * Supplies the PCP URL string to Dagger by resolving a Context from its provider on each get() and
 * handing it to UrlModule.Companion.providePcpUrl.
 */
package se.brinorex;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UrlModule_Companion_ProvidePcpUrlFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  private UrlModule_Companion_ProvidePcpUrlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Nothing is stored between calls, so each call resolves the Context again and asks the module
    // for the URL afresh.
    return providePcpUrl(contextProvider.get());
  }

  public static UrlModule_Companion_ProvidePcpUrlFactory create(Provider<Context> contextProvider) {
    return new UrlModule_Companion_ProvidePcpUrlFactory(contextProvider);
  }

  public static String providePcpUrl(Context context) {
    // A null URL from the module throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(UrlModule.Companion.providePcpUrl(context));
  }
}

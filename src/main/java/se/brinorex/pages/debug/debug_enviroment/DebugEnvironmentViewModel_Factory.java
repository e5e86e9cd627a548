/*
 * Builds DebugEnvironmentViewModel from two URL strings and an Android Context. create keeps the
 * three providers, and each get call resolves them in the order pcp URL, eMSP URL, context before
 * newInstance calls the constructor. A new view model is made on every call.
 */
package se.brinorex.pages.debug.debug_enviroment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DebugEnvironmentViewModel_Factory implements Factory<DebugEnvironmentViewModel> {
  /**
   * Both URL providers have the type Provider<String> and are told apart only by their position in
   * create and the constructor. Swapping them still compiles but delivers each URL to the wrong
   * parameter.
   */
  private final Provider<String> pcpUrlProvider;

  private final Provider<String> emspUrlProvider;

  private final Provider<Context> contextProvider;

  private DebugEnvironmentViewModel_Factory(Provider<String> pcpUrlProvider,
      Provider<String> emspUrlProvider, Provider<Context> contextProvider) {
    this.pcpUrlProvider = pcpUrlProvider;
    this.emspUrlProvider = emspUrlProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DebugEnvironmentViewModel get() {
    // Argument order here must match newInstance's pcpUrl, emspUrl, context order.
    return newInstance(pcpUrlProvider.get(), emspUrlProvider.get(), contextProvider.get());
  }

  public static DebugEnvironmentViewModel_Factory create(Provider<String> pcpUrlProvider,
      Provider<String> emspUrlProvider, Provider<Context> contextProvider) {
    return new DebugEnvironmentViewModel_Factory(pcpUrlProvider, emspUrlProvider, contextProvider);
  }

  public static DebugEnvironmentViewModel newInstance(String pcpUrl, String emspUrl,
      Context context) {
    return new DebugEnvironmentViewModel(pcpUrl, emspUrl, context);
  }
}

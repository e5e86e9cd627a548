/*
 * Provides the Retrofit built by RestClientModule.Companion.provideRetrofit. get() reads an
 * OkHttpClient and a URL string from the two providers and passes them through the static
 * provideRetrofit. The class holds nothing but the providers, so each get() calls the module
 * method again.
 */
package se.brinorex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestClientModule_Companion_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<String> urlProvider;

  private RestClientModule_Companion_ProvideRetrofitFactory(Provider<OkHttpClient> httpClientProvider, Provider<String> urlProvider) {
    this.httpClientProvider = httpClientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(httpClientProvider.get(), urlProvider.get());
  }

  public static RestClientModule_Companion_ProvideRetrofitFactory create(Provider<OkHttpClient> httpClientProvider, Provider<String> urlProvider) {
    return new RestClientModule_Companion_ProvideRetrofitFactory(httpClientProvider, urlProvider);
  }

  /**
   * A null result from the module throws instead of being injected.
   */
  public static Retrofit provideRetrofit(OkHttpClient httpClient, String url) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.Companion.provideRetrofit(httpClient, url));
  }
}

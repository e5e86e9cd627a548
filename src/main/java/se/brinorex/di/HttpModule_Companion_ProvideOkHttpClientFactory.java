/*
 * Dagger factory for the OkHttpClient, which combines the cache and the interceptor list from
 * their providers through HttpModule.Companion.provideOkHttpClient. Each get() resolves both
 * providers again and asks the module for a client, so any reuse depends on how the component
 * scopes this binding.
 */
package se.brinorex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.ArrayList;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpModule_Companion_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Cache> cacheProvider;
  private final Provider<ArrayList<Interceptor>> interceptorsProvider;

  private HttpModule_Companion_ProvideOkHttpClientFactory(Provider<Cache> cacheProvider, Provider<ArrayList<Interceptor>> interceptorsProvider) {
    this.cacheProvider = cacheProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(cacheProvider.get(), interceptorsProvider.get());
  }

  public static HttpModule_Companion_ProvideOkHttpClientFactory create(Provider<Cache> cacheProvider, Provider<ArrayList<Interceptor>> interceptorsProvider) {
    return new HttpModule_Companion_ProvideOkHttpClientFactory(cacheProvider, interceptorsProvider);
  }

  public static OkHttpClient provideOkHttpClient(Cache cache, ArrayList<Interceptor> interceptors) {
    // A null from the module method becomes a NullPointerException here rather than a null client.
    return Preconditions.checkNotNullFromProvides(HttpModule.Companion.provideOkHttpClient(cache, interceptors));
  }
}

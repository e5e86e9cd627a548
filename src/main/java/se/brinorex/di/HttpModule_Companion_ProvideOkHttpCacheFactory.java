/*
 * Dagger factory for the OkHttp cache: each get() asks cacheDirProvider for a directory and passes
 * it to HttpModule.Companion.provideOkHttpCache, keeping no cache of its own.
 */
package se.brinorex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

import okhttp3.Cache;

public final class HttpModule_Companion_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final Provider<File> cacheDirProvider;

  private HttpModule_Companion_ProvideOkHttpCacheFactory(Provider<File> cacheDirProvider) {
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public Cache get() {
    return provideOkHttpCache(cacheDirProvider.get());
  }

  public static HttpModule_Companion_ProvideOkHttpCacheFactory create(Provider<File> cacheDirProvider) {
    return new HttpModule_Companion_ProvideOkHttpCacheFactory(cacheDirProvider);
  }

  public static Cache provideOkHttpCache(File cacheDir) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(HttpModule.Companion.provideOkHttpCache(cacheDir));
  }
}

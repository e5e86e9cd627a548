/*
 * Supplies the File from HttpModule.Companion.provideCacheFile(), passing it the Application from
 * the stored provider. Each get() repeats the call, because nothing is cached here.
 */
package se.brinorex.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

public final class HttpModule_Companion_ProvideCacheFileFactory implements Factory<File> {
  private final Provider<Application> appProvider;

  private HttpModule_Companion_ProvideCacheFileFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public File get() {
    return provideCacheFile(appProvider.get());
  }

  public static HttpModule_Companion_ProvideCacheFileFactory create(
      Provider<Application> appProvider) {
    return new HttpModule_Companion_ProvideCacheFileFactory(appProvider);
  }

  public static File provideCacheFile(Application app) {
    // checkNotNullFromProvides turns a null File from the module method into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(HttpModule.Companion.provideCacheFile(app));
  }
}

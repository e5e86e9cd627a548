/*
 * Dagger factory for the log interceptor; because it has no dependencies it holds no state, and
 * create always returns the one shared instance.
 */
package se.brinorex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.brinorex.di.interceptor.LogInterceptor;

public final class HttpModule_Companion_ProvideLogInterceptorFactory implements Factory<LogInterceptor> {
  @Override
  public LogInterceptor get() {
    return provideLogInterceptor();
  }

  public static HttpModule_Companion_ProvideLogInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogInterceptor provideLogInterceptor() {
    return Preconditions.checkNotNullFromProvides(HttpModule.Companion.provideLogInterceptor());
  }

  /**
   * Class initialization creates INSTANCE lazily, on the first create call.
   */
  private static final class InstanceHolder {
    static final HttpModule_Companion_ProvideLogInterceptorFactory INSTANCE = new HttpModule_Companion_ProvideLogInterceptorFactory();
  }
}

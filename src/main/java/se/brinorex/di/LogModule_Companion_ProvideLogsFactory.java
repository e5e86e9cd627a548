/*
 * Dagger factory for the LogProvider. It has no dependencies, so create hands out one shared
 * factory, while each get() calls LogModule.Companion.provideLogs again.
 */
package se.brinorex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.brinorex.di.logger.LogProvider;

public final class LogModule_Companion_ProvideLogsFactory implements Factory<LogProvider> {
  @Override
  public LogProvider get() {
    return provideLogs();
  }

  public static LogModule_Companion_ProvideLogsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogProvider provideLogs() {
    return Preconditions.checkNotNullFromProvides(LogModule.Companion.provideLogs());
  }

  private static final class InstanceHolder {
    static final LogModule_Companion_ProvideLogsFactory INSTANCE = new LogModule_Companion_ProvideLogsFactory();
  }
}

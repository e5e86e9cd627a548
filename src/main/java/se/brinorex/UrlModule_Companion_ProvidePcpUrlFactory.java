package se.brinorex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UrlModule_Companion_ProvidePcpUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return providePcpUrl();
  }

  /**
   * Always returns the same shared instance.
   */
  public static UrlModule_Companion_ProvidePcpUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providePcpUrl() {
    // Throws on a null from the companion, so the injected URL is never null.
    return Preconditions.checkNotNullFromProvides(UrlModule.Companion.providePcpUrl());
  }

  private static final class InstanceHolder {
    static final UrlModule_Companion_ProvidePcpUrlFactory INSTANCE = new UrlModule_Companion_ProvidePcpUrlFactory();
  }
}

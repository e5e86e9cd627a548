package se.brinorex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UrlModule_Companion_ProvideEMSPUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideEMSPUrl();
  }

  /**
   * Always returns the same shared instance.
   */
  public static UrlModule_Companion_ProvideEMSPUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideEMSPUrl() {
    // Throws on a null from the companion, so the injected URL is never null.
    return Preconditions.checkNotNullFromProvides(UrlModule.Companion.provideEMSPUrl());
  }

  private static final class InstanceHolder {
    static final UrlModule_Companion_ProvideEMSPUrlFactory INSTANCE = new UrlModule_Companion_ProvideEMSPUrlFactory();
  }
}

/*
 * Wraps StringModule.Companion.providerInsiderClientId() as a Dagger Factory of String; get() and
 * the static method go through the same non-null check.
 */
package se.brinorex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringModule_Companion_ProviderInsiderClientIdFactory implements Factory<String> {
  @Override
  public String get() {
    return providerInsiderClientId();
  }

  public static StringModule_Companion_ProviderInsiderClientIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providerInsiderClientId() {
    // If the module returns null, checkNotNullFromProvides throws here, so the value never reaches
    // an injection target as null.
    return Preconditions.checkNotNullFromProvides(StringModule.Companion.providerInsiderClientId());
  }

  private static final class InstanceHolder {
    static final StringModule_Companion_ProviderInsiderClientIdFactory INSTANCE = new StringModule_Companion_ProviderInsiderClientIdFactory();
  }
}

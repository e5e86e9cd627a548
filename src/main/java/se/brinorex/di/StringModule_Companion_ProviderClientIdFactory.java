/*
 * Supplies the client id string from StringModule.Companion.providerClientId. The factory needs no
 * inputs, so create returns one shared instance kept in InstanceHolder.
 */
package se.brinorex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringModule_Companion_ProviderClientIdFactory implements Factory<String> {
  @Override
  public String get() {
    return providerClientId();
  }

  public static StringModule_Companion_ProviderClientIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providerClientId() {
    return Preconditions.checkNotNullFromProvides(StringModule.Companion.providerClientId());
  }

  /**
   * The nested holder creates that instance on first use, when create() is first called.
   */
  private static final class InstanceHolder {
    static final StringModule_Companion_ProviderClientIdFactory INSTANCE = new StringModule_Companion_ProviderClientIdFactory();
  }
}

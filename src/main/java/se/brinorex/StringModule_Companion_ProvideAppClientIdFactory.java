/*
 * Stateless factory that returns the app client id from StringModule.Companion; a single shared
 * instance, created when the holder class first loads, serves every create call.
 */
package se.brinorex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringModule_Companion_ProvideAppClientIdFactory implements Factory<String> {
  @Override
  public String get() {
    return provideAppClientId();
  }

  public static StringModule_Companion_ProvideAppClientIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideAppClientId() {
    // Throws if the module method returns null, because a provides method may not return null
    // unless it is marked nullable.
    return Preconditions.checkNotNullFromProvides(StringModule.Companion.provideAppClientId());
  }

  private static final class InstanceHolder {
    static final StringModule_Companion_ProvideAppClientIdFactory INSTANCE = new StringModule_Companion_ProvideAppClientIdFactory();
  }
}

/*
 * Adapts StringModule.Companion.provideClientType() into a Dagger Factory of String, with one
 * shared instance handed out by create().
 */
package se.brinorex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringModule_Companion_ProvideClientTypeFactory implements Factory<String> {
  @Override
  public String get() {
    return provideClientType();
  }

  public static StringModule_Companion_ProvideClientTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideClientType() {
    return Preconditions.checkNotNullFromProvides(StringModule.Companion.provideClientType());
  }

  /**
   * The holder class builds the single instance only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final StringModule_Companion_ProvideClientTypeFactory INSTANCE = new StringModule_Companion_ProvideClientTypeFactory();
  }
}

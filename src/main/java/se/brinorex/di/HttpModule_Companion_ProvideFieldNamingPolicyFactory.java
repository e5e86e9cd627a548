/*
 * Supplies Gson's FieldNamingPolicy from HttpModule.Companion.provideFieldNamingPolicy(), which
 * takes no inputs. The factory holds no state, so one shared instance serves every caller.
 */
package se.brinorex.di;

import com.google.gson.FieldNamingPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpModule_Companion_ProvideFieldNamingPolicyFactory implements Factory<FieldNamingPolicy> {
  @Override
  public FieldNamingPolicy get() {
    return provideFieldNamingPolicy();
  }

  public static HttpModule_Companion_ProvideFieldNamingPolicyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FieldNamingPolicy provideFieldNamingPolicy() {
    // A null policy from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(HttpModule.Companion.provideFieldNamingPolicy());
  }

  /**
   * Class initialization runs once, so every create() returns the same factory.
   */
  private static final class InstanceHolder {
    static final HttpModule_Companion_ProvideFieldNamingPolicyFactory INSTANCE = new HttpModule_Companion_ProvideFieldNamingPolicyFactory();
  }
}

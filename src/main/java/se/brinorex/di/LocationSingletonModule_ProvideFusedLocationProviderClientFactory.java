/*
 * Dagger factory for the fused location client from LocationSingletonModule. Unlike the
 * companion-based factories, it keeps the module instance, because
 * provideFusedLocationProviderClient is an instance method. Each get() calls that method with the
 * context from contextProvider.
 */
package se.brinorex.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocationSingletonModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  /**
   * The module object supplied through create; its method is called on this instance every time.
   */
  private final LocationSingletonModule module;
  private final Provider<Context> contextProvider;

  private LocationSingletonModule_ProvideFusedLocationProviderClientFactory(LocationSingletonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideFusedLocationProviderClient(module, contextProvider.get());
  }

  public static LocationSingletonModule_ProvideFusedLocationProviderClientFactory create(LocationSingletonModule module, Provider<Context> contextProvider) {
    return new LocationSingletonModule_ProvideFusedLocationProviderClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(LocationSingletonModule instance, Context context) {
    // A null client from the module method turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationProviderClient(context));
  }
}

/*
 * Builds TechnicalInformationViewModel objects. create() keeps providers for a
 * ConnectivityManager, a ClipboardManager and a client id string. Each get() resolves all three
 * and passes them to the constructor through newInstance. No instance is cached, so each get()
 * returns a new view model.
 */
package se.brinorex.pages.technical_information;

import android.content.ClipboardManager;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TechnicalInformationViewModel_Factory implements Factory<TechnicalInformationViewModel> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<ClipboardManager> clipboardManagerProvider;

  // The client id is read from this provider at each get(), so every view model receives whatever
  // value the provider supplies when that view model is created.
  private final Provider<String> clientIdProvider;

  private TechnicalInformationViewModel_Factory(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<ClipboardManager> clipboardManagerProvider, Provider<String> clientIdProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.clientIdProvider = clientIdProvider;
  }

  @Override
  public TechnicalInformationViewModel get() {
    // Resolves the providers in constructor argument order: connectivity manager, then clipboard
    // manager, then client id.
    return newInstance(connectivityManagerProvider.get(), clipboardManagerProvider.get(), clientIdProvider.get());
  }

  public static TechnicalInformationViewModel_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<ClipboardManager> clipboardManagerProvider, Provider<String> clientIdProvider) {
    return new TechnicalInformationViewModel_Factory(connectivityManagerProvider, clipboardManagerProvider, clientIdProvider);
  }

  // Direct construction path for a caller that already holds the two system services and the
  // client id.
  public static TechnicalInformationViewModel newInstance(
      ConnectivityManager connectivityManager, ClipboardManager clipboardManager,
      String clientId) {
    return new TechnicalInformationViewModel(connectivityManager, clipboardManager, clientId);
  }
}

/*
 * Builds ThemePageViewModel objects from a provider of ThemeInterface. Each get() resolves the
 * provider and passes the result to the constructor through newInstance, so every call yields a
 * new view model.
 */
package se.brinorex.pages.theme;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThemePageViewModel_Factory implements Factory<ThemePageViewModel> {
  private final Provider<ThemeInterface> themeInterfaceProvider;

  private ThemePageViewModel_Factory(Provider<ThemeInterface> themeInterfaceProvider) {
    this.themeInterfaceProvider = themeInterfaceProvider;
  }

  @Override
  public ThemePageViewModel get() {
    // The ThemeInterface is fetched at this moment; any sharing between view models depends on its
    // binding.
    return newInstance(themeInterfaceProvider.get());
  }

  public static ThemePageViewModel_Factory create(
      Provider<ThemeInterface> themeInterfaceProvider) {
    return new ThemePageViewModel_Factory(themeInterfaceProvider);
  }

  // Constructs directly when the caller already holds a ThemeInterface.
  public static ThemePageViewModel newInstance(ThemeInterface themeInterface) {
    return new ThemePageViewModel(themeInterface);
  }
}

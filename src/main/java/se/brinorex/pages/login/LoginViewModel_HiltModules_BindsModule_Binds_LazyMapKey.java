/*
 * Names the map key of the BindsModule entry with the fully qualified LoginViewModel class name.
 */
package se.brinorex.pages.login;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.login.LoginViewModel";

  static LoginViewModel keepFieldType;
}

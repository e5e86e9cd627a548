/*
 * Names the map key of the KeyModule entry with the same LoginViewModel class-name string.
 */
package se.brinorex.pages.login;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.login.LoginViewModel";

  static LoginViewModel keepFieldType;
}

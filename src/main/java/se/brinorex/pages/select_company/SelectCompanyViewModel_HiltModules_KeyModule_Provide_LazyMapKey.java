/*
 * Names, as a string, the SelectCompanyViewModel key that KeyModule uses in its map binding.
 */
package se.brinorex.pages.select_company;

public final class SelectCompanyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SelectCompanyViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.select_company.SelectCompanyViewModel";
}

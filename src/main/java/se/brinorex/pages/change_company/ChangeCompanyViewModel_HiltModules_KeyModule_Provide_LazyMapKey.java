/*
 * Stores ChangeCompanyViewModel's fully qualified name as the string form of KeyModule's lazy
 * class key.
 */
package se.brinorex.pages.change_company;

public final class ChangeCompanyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.change_company.ChangeCompanyViewModel";

  static ChangeCompanyViewModel keepFieldType;
}

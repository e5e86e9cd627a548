/*
 * String key for the KeyModule entry. It must stay equal to the BindsModule key so both maps use
 * the same name.
 */
package se.brinorex.pages.technical_information;

public final class TechnicalInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "se.brinorex.pages.technical_information.TechnicalInformationViewModel";

  static TechnicalInformationViewModel keepFieldType;
}

/*
 * Stores MoreViewModel's qualified name as the lazy key for BindsModule.
 */
package se.brinorex.pages.more;

public final class MoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MoreViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.more.MoreViewModel";
}

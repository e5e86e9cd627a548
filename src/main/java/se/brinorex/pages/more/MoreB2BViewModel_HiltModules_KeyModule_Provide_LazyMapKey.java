/*
 * Holds the class name string for KeyModule's lazy key on MoreB2BViewModel.
 */
package se.brinorex.pages.more;

public final class MoreB2BViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MoreB2BViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.more.MoreB2BViewModel";
}

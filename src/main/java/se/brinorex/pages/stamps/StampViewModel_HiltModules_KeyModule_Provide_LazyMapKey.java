/*
 * Names, as a string, the StampViewModel key used by KeyModule's map binding.
 */
package se.brinorex.pages.stamps;

public final class StampViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StampViewModel keepFieldType;

  public static String lazyClassKeyName = "se.brinorex.pages.stamps.StampViewModel";
}

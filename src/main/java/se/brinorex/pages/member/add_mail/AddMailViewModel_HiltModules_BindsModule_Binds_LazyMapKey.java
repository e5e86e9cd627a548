package se.brinorex.pages.member.add_mail;

/**
 * Stores information about class key for use with {@link
 * dagger.multibindings.IntoMap}.
 */
public final class AddMailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds a reference to the key class type.
   */
  static AddMailViewModel keepFieldType;

  /**
   * The lazy class name.
   */
  public static String lazyClassKeyName = "se.brinorex.pages.member.add_mail.AddMailViewModel";
}

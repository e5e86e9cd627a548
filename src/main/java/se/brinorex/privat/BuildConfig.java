package se.brinorex.privat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "se.brinorex.privat";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "B2C";
  public static final int VERSION_CODE = 412;
  public static final String VERSION_NAME = "4.0.3";
}

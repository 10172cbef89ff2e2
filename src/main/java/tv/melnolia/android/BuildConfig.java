package tv.melnolia.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tv.melnolia.android.jon";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jon";
  public static final int VERSION_CODE = 30671;
  public static final String VERSION_NAME = "3.3.13";
}

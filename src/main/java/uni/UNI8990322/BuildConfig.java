package uni.UNI8990322;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "uni.UNI8990322";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 615;
  public static final String VERSION_NAME = "6.1.5";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "38393930333232";
}

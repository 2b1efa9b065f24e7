package xyz.syvofen.qmax;

public final class BuildConfig {
  public static final String APPLICATION_ID = "xyz.syvofen.qmax";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 58;
  public static final String VERSION_NAME = "1.0.1";
  public static final String QMAX_DEFAULT_SERVER_URL = "https://server.example";
  public static final String QMAX_DEFAULT_PAIRING_CODE = "PAIRING_CODE_PLACEHOLDER";
}

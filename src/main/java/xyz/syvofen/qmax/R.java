package xyz.syvofen.qmax;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int qmax_blue = 0x7f030018;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_mark_read_24 = 0x7f05006d;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0a0000;
  }

  public static final class string {
    private string() {}

    public static int gcm_defaultSenderId = 0x7f0d0056;

    public static int google_api_key = 0x7f0d0057;

    public static int google_app_id = 0x7f0d0058;

    public static int google_crash_reporting_api_key = 0x7f0d0059;

    public static int google_storage_bucket = 0x7f0d005a;

    public static int project_id = 0x7f0d00a1;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f0e0000;
  }

  public static final class xml {
    private xml() {}

    public static int file_paths = 0x7f100000;
  }
}

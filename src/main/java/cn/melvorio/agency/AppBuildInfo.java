/*
 * Compile-time constants describing a release build: debugging off, application id, build type, an
 * empty flavor, and the version code and name.
 */
package cn.melvorio.agency;

public final class AppBuildInfo {
  public static final boolean debug = false;
  public static final String applicationId = "cn.melvorio.agency";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 10;
  public static final String versionName = "2.1.0";
}

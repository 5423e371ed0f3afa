/*
 * Compile-time build settings: a debug flag parsed from a string, the application id, build type,
 * flavor, version code and name, two boolean flags and the store package name.
 */
package com.welvavik.pressure.bp;

public final class AppBuildInfo {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APP_ID = "fitness.health.loseweight";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "google";
  public static final int VERSION_CODE = 23;
  public static final String VERSION_NAME = "1.2.3";
  public static final boolean ENABLED_FLAG = true;
  public static final boolean OTHER_FLAG = false;
  public static final String STORE_PACKAGE = "com.android.vending";
}

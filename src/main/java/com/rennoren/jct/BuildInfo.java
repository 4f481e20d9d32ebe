/*
 * Holds fixed build constants for this app: the package id, the release build type, the jct
 * flavor, version code 47 and version name 2.1.1.
 */
package com.rennoren.jct;

public final class BuildInfo {

  public static final String applicationId = "com.rennoren.jct";

  public static final String buildType = "release";

  
  public static final boolean debug = false;

  public static final String flavor = "jct";

  
  
  public static final int versionCode = 47;

  public static final String versionName = "2.1.1";
}

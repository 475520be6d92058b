package com.peldevel.liveapplication;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.peldevel.liveapplication";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "threesixzero";
  public static final int VERSION_CODE = 44;
  public static final String VERSION_NAME = "4.5.4";
}

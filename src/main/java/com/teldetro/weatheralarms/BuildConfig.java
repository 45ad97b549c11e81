package com.teldetro.weatheralarms;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.teldetro.weatheralarms";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 84;
  public static final String VERSION_NAME = "1.50.10";
  public static final String BASE_URL = System.getProperty("weatheralarms.baseUrl", "http://api.example/v1.0.0/");
}

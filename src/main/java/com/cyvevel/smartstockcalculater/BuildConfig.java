package com.cyvevel.smartstockcalculater;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyvevel.smartstockcalculater";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.1.20.2022.05.30";
  public static final int VERSION_CODE = 20 ;
}

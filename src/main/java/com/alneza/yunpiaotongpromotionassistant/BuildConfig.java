package com.alneza.yunpiaotongpromotionassistant;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alneza.yunpiaotongpromotionassistant";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "37303945334131";
  public static final int VERSION_CODE = 110;
  public static final String VERSION_NAME = "4.99";
}

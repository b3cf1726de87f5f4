package com.example.lejiaxueche;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.example.lejiaxueche";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavorsRelease";
  public static final int VERSION_CODE = 39;
  public static final String VERSION_NAME = "1.2.9";
  public static final String APP_API = "https://school.app-host.example/";
  public static final String APP_DOMAIN = "https://api.app-host.example/";
  public static final String APP_TEST = "http://192.168.2.113:8862/";
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
}

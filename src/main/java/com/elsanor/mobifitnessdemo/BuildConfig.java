package com.elsanor.mobifitnessdemo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elsanor.nymyoga751543";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "nymyoga751543Google";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "4.3.4";
  public static final String DEV_BUILD_NAME = "354.20210928";
  public static final Boolean V4TEST = false;
  public static final String GIT_SHA = "fb5d4e865";
  public static final String FLAVOR_app = "nymyoga751543";
  public static final String FLAVOR_store = "google";
}

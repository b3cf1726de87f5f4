/*
 * Holds the app's push-message permission name as a string constant.
 */
package com.example.lejiaxueche;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.example.lejiaxueche.permission.JPUSH_MESSAGE";
  }
}

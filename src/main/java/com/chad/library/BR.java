/*
 * Fixed int ids for four bindable property names, with _all as 0.
 */
package com.chad.library;

public class BR {
  public static final int _all = 0;

  public static final int subjectCheatsVmBox = 2;

  public static final int subjectTalkOnPaperVmBox = 1;

  public static final int vm = 3;
}

/*
 * Holds the app's custom permission name for receiving messages as a string constant.
 */
package com.obvolia.ifigure;

public final class Manifest {
  public static final class permission {
    public static final String RECEIVE_MSG = "com.obvolia.ifigure.permission.RECEIVE_MSG";
  }
}

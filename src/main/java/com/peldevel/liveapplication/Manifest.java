/*
 * Holds the names of the custom Android permissions declared for this application package, as
 * string constants in a nested class, so code can refer to each permission by field instead of
 * repeating its literal name.
 */
package com.peldevel.liveapplication;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.peldevel.liveapplication.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.peldevel.liveapplication.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.peldevel.liveapplication.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.peldevel.liveapplication.permission.PUSH_WRITE_PROVIDER";
    public static final String RECEIVE = "com.peldevel.liveapplication.permission.xenv.RECEIVE";
    /**
     * Unlike the other constants, this value does not start with the application package name.
     */
    public static final String liveapplication = "getui.permission.GetuiService.com.peldevel.liveapplication";
  }
}

/*
 * Mutable URL fields; POST_FILE is computed from sDOMAIN once at class load, so reassigning
 * sDOMAIN later leaves it unchanged.
 */
package com.brirovan.law.interf;

import com.brirovan.law.net.Constant;

public class NetWorkInterface {
    public static String sDOMAIN = "http://203.0.113.10:8107/";
    public static String sCHECK_VERSION = Constant.CHECK_VERSION;
    public static final String POST_FILE = sDOMAIN + "api/File/Post/";
}

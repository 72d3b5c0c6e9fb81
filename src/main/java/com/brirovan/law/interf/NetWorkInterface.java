package com.brirovan.law.interf;

public class NetWorkInterface {
    public static String sDOMAIN = "http://203.0.113.10:8107/";
    public static final String POST_FILE = sDOMAIN + "api/File/Post/";
}

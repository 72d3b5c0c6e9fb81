/*
 * App-wide constants: a preference file name, a page size kept as a string, data keys, and file
 * and path names. DRAWNUMBER is not final, so any code can change it.
 */
package com.brirovan.law.utils;

public class Constant {

    public static final boolean isBebug = true;
    public static String SHAREPEFERENCECONF= "NewbestieConf";
    public static int DRAWNUMBER=0;
    public static final String PAGE_SIZE= "15";

    public static final String IMAGE_DATA = "image_data";
    public static final String VIDEO_DATA = "video_data";
    public static final String MEDIA_DATA = "media_data";
    public static final String UnReadMsgNum = "UnReadMsgNum.txt";
    public static final String PATH = "Ssl_lhzf";
}

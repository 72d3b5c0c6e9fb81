/*
 * Static URL strings; most join the URL base with an api path, so changing URL moves all of those
 * together.
 */
package com.brirovan.law.net;

public class Constant {
    public static final String URL = "http://203.0.113.20:11119/";
    public static final String LOGINING = URL + "api/User/Login";
    public static final String GET_EVENT_DETAIL = URL + "api/Lz/GetEvent/";
    /**
     * Finished and unfinished event lists share this one endpoint path.
     */
    public static final String GET_FINISH_EVENT = URL + "api/Lz/GetDeptEvent";
    public static final String GET_UNFINISH_EVENT = URL + "api/Lz/GetDeptEvent";
    public static final String WITHDRAW_EVENT = URL + "api/Lz/WithdrawEvent/";
    public static final String GET_UNRESPONSE = URL + "api/Lz/GetUnResponseRpEvents";
    public static final String DOWNLOAD = URL + "api/File/GetFiles/";
    public static final String RESPOND_EVENT = URL + "api/Lz/ResponseEvent/";
    public static final String SUBMIT_EVENT = URL + "api/Lz/SubmitEvent/";
    public static final String POST_FILE = URL + "api/File/Post/";
    /**
     * Absolute address on its own host, not derived from URL; NetWorkInterface copies it into
     * sCHECK_VERSION.
     */
    public static final String CHECK_VERSION = "http://updates.example/appadmin/admin/version/getApk/";

    public static final String GET_LAW_DEPT = URL + "api/Lz/GetLawDept";
    public static final String RELEASE_EVENT = URL + "api/Lz/ReportEvent";

    /**
     * Separate base on another port, not prefixed onto any constant here.
     */
    public static final String URLLawDis = "http://203.0.113.20:11121/";
}

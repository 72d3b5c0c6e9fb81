/*
 * Version check answer; Gson fills both private fields from the JSON by reflection.
 */
package com.brirovan.law.bean;

public class CheckVersionBean {
    private boolean versionUpdate;
    private String url;

    public boolean isVersionUpdate() {
        return versionUpdate;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Wraps one VersionUpdate record whose fields are reached only through getters, so
 * getVersionUpdate() returns null when the reply carried no record.
 */
package com.quanovo.chejiandan.bean;

/**
 * The newest app version (queryNewVersion).
 */
public class NewVersionUpdateBean {

    private VersionUpdate versionUpdate;

    public VersionUpdate getVersionUpdate() {
        return versionUpdate;
    }

    public static class VersionUpdate {
        /**
         * code is an int and reads 0 when absent; necessary is a String, not a boolean, so callers
         * compare its text.
         */
        private int code;
        private String necessary;
        private String newUrl;
        private String remark;

        public int getCode() {
            return code;
        }

        public String getNecessary() {
            return necessary;
        }

        public String getNewUrl() {
            return newUrl;
        }

        public String getRemark() {
            return remark;
        }
    }
}

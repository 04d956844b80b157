/*
 * Carries print content as one string, a list of strings and a url, all null until set; nothing
 * here ties them together.
 */
package com.quanovo.chejiandan.lf.bean;

import java.util.List;

public class PrintBean {
    private String printData;
    private List<String> strData;
    private String url;

    public String getPrintData() {
        return printData;
    }

    public void setPrintData(String printData) {
        this.printData = printData;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getStrData.
     */
    public void setStrData(List<String> strData) {
        this.strData = strData;
    }

    public List<String> getStrData() {
        return strData;
    }
}

/*
 * Holds six summary figures as read-only strings, including counts and two rate values. This class
 * computes nothing, so each rate is returned exactly as given rather than worked out from the
 * counts.
 */
package com.quanovo.chejiandan.bean.marketing;

public class GuestDetailCountObject {

    private String numberOfEnrolment;
    private String writeOffs;
    private String writeOffRate;
    private String signInNum;
    private String mostSources;
    private String signInRate;

    public String getWriteOffs() {
        return writeOffs;
    }

    public String getWriteOffRate() {
        return writeOffRate;
    }

    public String getNumberOfEnrolment() {
        return numberOfEnrolment;
    }

    public String getSignInNum() {
        return signInNum;
    }

    public String getMostSources() {
        return mostSources;
    }

    public String getSignInRate() {
        return signInRate;
    }

}

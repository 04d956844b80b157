/*
 * Wraps two parts of member-level data: a list of level items and a single settings object.
 */
package com.quanovo.chejiandan.lf.bean.member;

import java.util.ArrayList;

public class MemberLevelBean {
    /**
     * May be null if absent from the input; the getter returns this same list reference.
     */
    private ArrayList<MemberLevelItemBean> level;
    private MemberLevelSettingBean setting;

    public ArrayList<MemberLevelItemBean> getLevel() {
        return level;
    }

    public MemberLevelSettingBean getSetting() {
        return setting;
    }
}

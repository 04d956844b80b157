/*
 * Wraps the project list. getList returns the list directly, and it is null until filled.
 */
package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;

public class ProjectManageObject {

    private ArrayList<ProjectManageDetailObject> list;

    public ArrayList<ProjectManageDetailObject> getList() {
        return list;
    }
}

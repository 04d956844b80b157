package com.quanovo.chejiandan.bean.operate;

/**
 * A project of the project chooser, handed on to the caller; its rows show the name.
 */
public class ProjectManageDetailObject {

    private String name;

    public String getName() {
        return name;
    }
}

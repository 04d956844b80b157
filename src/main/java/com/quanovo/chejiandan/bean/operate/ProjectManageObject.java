package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;
import java.util.List;

public class ProjectManageObject {

    private ArrayList<ProjectManageDetailObject> list;

    public ArrayList<ProjectManageDetailObject> getList() {
        return list;
    }
}

/*
 * Groups a staff user's posts, technician levels, roles, work groups and work entries as lists.
 * With no setters, the lists arrive only by direct field writes, and each getter hands back the
 * stored list itself, or null if none was written.
 */
package com.quanovo.chejiandan.bean.mall;

import java.util.List;

public class MallStaffUserObject {
    private List<MallStaffUserPostObject> postlist;

    private List<MallStaffUserLevelObject> technicianLevellist;

    private List<String> rolelist;

    private List<MallStaffUserWorkGroupsListObject> workGroupsList;

    private List<String> worklist;

    public List<String> getWorklist() {
        return worklist;
    }

    public List<String> getRolelist() {
        return rolelist;
    }

    public List<MallStaffUserWorkGroupsListObject> getWorkGroupsList() {
        return workGroupsList;
    }

    public List<MallStaffUserLevelObject> getTechnicianLevellist() {
        return technicianLevellist;
    }

    public List<MallStaffUserPostObject> getPostlist() {
        return postlist;
    }


}

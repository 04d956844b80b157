/*
 * Read-only holder of a level name, never set inside the class.
 */
package com.quanovo.chejiandan.bean.mall;

public class MallStaffUserLevelObject {

    private String name;

    public String getName() {
        return name;
    }
}

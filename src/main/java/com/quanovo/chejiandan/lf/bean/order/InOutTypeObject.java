/*
 * Exposes seven String fields through getters only: with no setters or constructor arguments, they
 * can be filled only by code that writes private fields directly, such as reflection, and
 * otherwise every getter returns null.
 */
package com.quanovo.chejiandan.lf.bean.order;

public class InOutTypeObject {

    private String id;
    private String name;
    private String type;
    private String createTime;
    private String number;
    private String state;
    private String unionID;

    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getId() {
        return id;
    }
}

/*
 * Read-only flow name and flow quantity, both text, for one package detail line.
 */
package com.quanovo.chejiandan.bean;

public class OperateServicePackageDetailsBean {

    private String flowName;
    private String flowQty;

    public String getFlowName() {
        return flowName;
    }

    public String getFlowQty() {
        return flowQty;
    }
}

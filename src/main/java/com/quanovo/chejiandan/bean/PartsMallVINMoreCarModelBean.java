/*
 * Holds a single read-only string, nLevelIDs, which no code here assigns.
 */
package com.quanovo.chejiandan.bean;

public class PartsMallVINMoreCarModelBean {

    private String nLevelIDs;

    public String getNLevelIDs() {
        return nLevelIDs;
    }
}

package com.quanovo.chejiandan.bean;

public class PartsMallVINMoreCarModelBean {

    private String NLevelIDs;

    public String getNLevelIDs() {
        return NLevelIDs;
    }
}

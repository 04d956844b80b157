/*
 * Read-only counters. The four sheet counts are int and default to 0 when absent, while inCount,
 * noPaySheetCount and outCount are String and default to null, so callers must handle both
 * defaults differently.
 */
package com.quanovo.chejiandan.bean;

public class OperateTodayDataBean {

    private int sheetWaitWork;
    private int sheetWork;
    private int sheetCompleteWork;
    private int sheetCheck;
    private String inCount;
    private String noPaySheetCount;
    private String outCount;

    public int getSheetWaitWork() {
        return sheetWaitWork;
    }

    public int getSheetWork() {
        return sheetWork;
    }

    public int getSheetCompleteWork() {
        return sheetCompleteWork;
    }

    public int getSheetCheck() {
        return sheetCheck;
    }

    public String getInCount() {
        return inCount;
    }

    public String getNoPaySheetCount() {
        return noPaySheetCount;
    }

    public String getOutCount() {
        return outCount;
    }
}

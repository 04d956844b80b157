package com.quanovo.chejiandan.bean;

public class OperateTodayDataBean {

    private int SheetWaitWork;
    private int SheetWork;
    private int SheetCompleteWork;
    private int SheetCheck;
    private String InCount;
    private String NoPaySheetCount;
    private String OutCount;

    public int getSheetWaitWork() {
        return SheetWaitWork;
    }

    public int getSheetWork() {
        return SheetWork;
    }

    public int getSheetCompleteWork() {
        return SheetCompleteWork;
    }

    public int getSheetCheck() {
        return SheetCheck;
    }

    public String getInCount() {
        return InCount;
    }

    public String getNoPaySheetCount() {
        return NoPaySheetCount;
    }

    public String getOutCount() {
        return OutCount;
    }
}

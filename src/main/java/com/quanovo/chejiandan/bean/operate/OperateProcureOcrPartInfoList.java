/*
 * Groups the parts matched for one row number with a success value. Unlike the part items it has
 * setters, and the parts list is stored and returned by reference.
 */
package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;

public class OperateProcureOcrPartInfoList {
    private int rowNo;
    private String success;
    private ArrayList<OperateProcureOcrPartInfoItem> parts;

    public int getRowNo(){
        return rowNo;
    }

    public void setRowNo(int rowNo){
        this.rowNo = rowNo;
    }

    public String getSuccess(){
        return success;
    }

    public void setSuccess(String success){
        this.success = success;
    }

    public ArrayList<OperateProcureOcrPartInfoItem> getParts(){
        return parts;
    }

    public void setParts(ArrayList<OperateProcureOcrPartInfoItem> parts){
        this.parts = parts;
    }
}

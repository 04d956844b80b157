/*
 * Counts construction work by state (working, finished, paused, waiting, checking, failed check,
 * undispatched), plus item and car counts. Only itemCount and carCount pass through
 * StringUtils.getNullOrStringNum; the rest return their strings raw.
 */
package com.quanovo.chejiandan.bean.operate;

import com.quanovo.chejiandan.utils.StringUtils;

import java.io.Serializable;

public class OperateConstructAdditionalObject implements Serializable {

    private String total;
    private String working;
    private String finished;
    private String pauseWork;
    private String waitwork;
    private String checking;
    private String checkUnQualified;
    private String pauseCheck;
    private String unDispatch;
    /**
     * itemCount and itemsCount are separate fields; getItemCount uses the helper but getItemsCount
     * does not.
     */
    private String itemCount;
    private String itemsCount;
    private String carCount;
    /**
     * Nested object of the same type, so a totals block can carry its own full set of counts. It
     * is null unless filled, and it can nest as deep as the data does.
     */
    private OperateConstructAdditionalObject totalCont;

    public String getItemCount() {
        return StringUtils.getNullOrStringNum(itemCount);
    }


    public String getChecking() {
        return checking;
    }

    public String getTotal() {
        return total;
    }

    public String getPauseCheck() {
        return pauseCheck;
    }

    public String getPauseWork() {
        return pauseWork;
    }

    public String getWaitwork() {
        return waitwork;
    }

    public String getWorking() {
        return working;
    }

    public String getFinished() {
        return finished;
    }

    public String getCheckUnQualified() {
        return checkUnQualified;
    }

    public String getUnDispatch() {
        return unDispatch;
    }

    public OperateConstructAdditionalObject getTotalCont() {
        return totalCont;
    }

    public String getCarCount() {
        return StringUtils.getNullOrStringNum(carCount);
    }

    public String getItemsCount() {
        return itemsCount;
    }
}

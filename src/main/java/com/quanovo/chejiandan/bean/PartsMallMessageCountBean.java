/*
 * Carries one int message total, msgSum, which reads 0 until set.
 */
package com.quanovo.chejiandan.bean;

public class PartsMallMessageCountBean {
    private int msgSum;

    public int getMsgSum() {
        return msgSum;
    }

    public void setMsgSum(int msgSum) {
        this.msgSum = msgSum;
    }
}

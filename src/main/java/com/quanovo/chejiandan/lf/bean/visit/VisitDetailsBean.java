/*
 * Groups everything for one visit's detail view: the single VisitDetailBean plus lists of records,
 * item details, part details, sheet messages, bill surcharges and questionnaire entries. Setters
 * keep the list reference passed in, and getters return that same reference. A caller that changes
 * a list after setting it therefore changes this object as well. Fields that are never set are
 * null, not empty lists.
 */
package com.quanovo.chejiandan.lf.bean.visit;

import java.io.Serializable;
import java.util.ArrayList;

public class VisitDetailsBean implements Serializable {
    private ArrayList<VisitRecordsBean> records;
    private VisitDetailBean visitDetail;
    private ArrayList<ItemDetailsBean> itemDetails;
    private ArrayList<PartDetailsBean> partDetails;
    private ArrayList<VisitSheetMsgListBean> visitSheetMsgList;
    /**
     * Serializing the whole object succeeds only if every element type held in these lists is
     * itself Serializable.
     */
    private ArrayList<BillSurchargesBean> billSurcharges;
    /**
     * isVisitV2 and questionnaire have only getters, so they stay null unless written directly,
     * for example by deserialization.
     */
    private String isVisitV2;
    private ArrayList<VisitQuestionDetailsBean> questionnaire;

    public String getIsVisitV2() {
        return isVisitV2;
    }

    public ArrayList<VisitQuestionDetailsBean> getQuestionnaire() {
        return questionnaire;
    }

    public void setRecords(ArrayList<VisitRecordsBean> records) {
        this.records = records;
    }

    public ArrayList<VisitRecordsBean> getRecords() {
        return records;
    }

    public void setVisitDetail(VisitDetailBean visitDetail) {
        this.visitDetail = visitDetail;
    }

    public VisitDetailBean getVisitDetail() {
        return visitDetail;
    }

    public void setItemDetails(ArrayList<ItemDetailsBean> itemDetails) {
        this.itemDetails = itemDetails;
    }

    public ArrayList<ItemDetailsBean> getItemDetails() {
        return itemDetails;
    }

    public void setPartDetails(ArrayList<PartDetailsBean> partDetails) {
        this.partDetails = partDetails;
    }

    public ArrayList<PartDetailsBean> getPartDetails() {
        return partDetails;
    }

    public void setVisitSheetMsgList(ArrayList<VisitSheetMsgListBean> visitSheetMsgList) {
        this.visitSheetMsgList = visitSheetMsgList;
    }

    public ArrayList<VisitSheetMsgListBean> getVisitSheetMsgList() {
        return visitSheetMsgList;
    }

    public void setBillSurcharges(ArrayList<BillSurchargesBean> billSurcharges) {
        this.billSurcharges = billSurcharges;
    }

    public ArrayList<BillSurchargesBean> getBillSurcharges() {
        return billSurcharges;
    }
}

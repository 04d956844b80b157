package com.quanovo.chejiandan.lf.bean.transfer;

import java.util.List;

public class TransferSheetGoodsListBean {

    private List<TransferSheetGoodsBean> items;
    private String totalSize;

    public List<TransferSheetGoodsBean> getItems() {
        return items;
    }

    public void setItems(List<TransferSheetGoodsBean> items) {
        this.items = items;
    }

    public String getTotalSize() {
        return totalSize;
    }
}

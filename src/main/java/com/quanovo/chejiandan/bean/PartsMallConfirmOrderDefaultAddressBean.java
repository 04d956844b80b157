package com.quanovo.chejiandan.bean;

/**
 * The shop's default receiving address, the same record as an entry of the address list.
 */
public class PartsMallConfirmOrderDefaultAddressBean extends PartsMallReceivingGoodsBean.ItemsBean {

    public String getdAddress() {
        return getDAddress();
    }
}

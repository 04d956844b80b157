/*
 * Holds the details of one time-card purchase: the customer, card, pack name, price and money,
 * sale and payee data, shop, a comment, the bought contents, the attached cars and the payment
 * lines. All fields are private and have only getters, so values stay null unless something writes
 * the fields directly. Amounts and times are kept as Strings for the caller to parse, and any of
 * them may be null.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class OperateRepairCardTimeDetailBean {

    /**
     * This list is typed as List of Object, so this class fixes no element shape. Readers must
     * inspect or cast each element before using it.
     */
    private List<Object> listCar;
    private String recvedMoney;
    private String sheetStateStr;
    private String sheetState;
    private String cardID;
    private String id;
    private String customerID;
    private String packName;
    /**
     * Elements are OperateCardTimeContentListBean instances. The getter returns this list itself,
     * so any change a caller makes through it shows up in this object.
     */
    private List<OperateCardTimeContentListBean> cardTimesBuyDetailList;
    private String customerName;
    private String customerPhone;
    private String cardCode;
    private String code;
    private String saleTime;
    private String saleName;
    private String packPrice;
    private String packMoney;
    private String payeeName;
    private String payeeTime;
    private String shopName;
    /**
     * This holds the same kind of payment lines as the prepaid purchase bean, but its element type
     * is this class's own nested PayMethodListBean.
     */
    private List<PayMethodListBean> payMethodList;
    private String comment;

    public List<Object> getListCar() {
        return listCar;
    }

    public String getRecvedMoney() {
        return recvedMoney;
    }

    public String getSheetStateStr() {
        return sheetStateStr;
    }

    public String getSheetState() {
        return sheetState;
    }

    public String getCardID() {
        return cardID;
    }

    public String getId() {
        return id;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getPackName() {
        return packName;
    }

    public List<OperateCardTimeContentListBean> getCardTimesBuyDetailList() {
        return cardTimesBuyDetailList;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getCode() {
        return code;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getPackPrice() {
        return packPrice;
    }

    public String getPackMoney() {
        return packMoney;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getPayeeTime() {
        return payeeTime;
    }

    public String getShopName() {
        return shopName;
    }

    public List<PayMethodListBean> getPayMethodList() {
        return payMethodList;
    }

    public String getComment() {
        return comment;
    }

    /**
     * This type is declared separately from the same-named nested class in the prepaid purchase
     * bean. Their fields match, but the two types are distinct, so a list of one cannot be
     * assigned to a list of the other.
     */
    public static class PayMethodListBean {

        private String payMethod;
        private String payMoney;

        public String getPayMethod() {
            return payMethod;
        }

        public String getPayMoney() {
            return payMoney;
        }
    }
}

/*
 * Holds one entry of a card change or consumption record, with its card, shop, customer, car and
 * amount fields, plus the consumed item (flow) and sold-card fields. Every value is kept as a
 * String, so amounts, quantities and dates arrive as text. There is no constructor or setter, so
 * each field stays null unless it is filled reflectively. Each getter returns its field unchanged.
 * ChangeCardRecordObject collects these entries into one page.
 */
package com.quanovo.chejiandan.bean.check;

public class ChangeCardRecordItemObject {
    private String id;
    private String money;
    private String opreatorName;
    private String bizId;
    private String shopId;
    private String plateNumber;
    private String customerId;
    private String type;
    private String bizCode;//单号
    private String cardDetailId;
    private String bizDate;//时间
    private String customerShopID;
    private String comment;//备注
    /**
     * Stored as a raw String with no check, so a value other than the three listed codes is kept
     * and returned as is.
     */
    private String bizType;//转卡singlecard,次卡multicard,套餐package
    private String cardId;
    private String shopName;
    private String cardCode;
    private String sheetType;//变更/消费
    private String flowName;//消费项目
    private String unionId;//服务编号
    private String cardFlowName;//售卡项目
    /**
     * lastMoney, lastQty, money and qty are all text: Double.parseDouble("12.50") gives 12.5, but
     * a null or empty value makes it throw, so a caller must check the value before doing
     * arithmetic.
     */
    private String lastMoney;
    private String createTime;
    private String customerPhone;
    private String flowCode;
    private String flowId;
    private String buyShopId;
    private String buyShopName;
    private String carId;
    private String lastQty;

    private String customerName;
    private String qty;//数量
    private String packId;
    private String packName;//名称
    private String packCreateCode;
    private String packCreateID;
    private String flowType;//项目编码
    /**
     * The unit price is stored apart from money and qty, and the class does no arithmetic, so
     * nothing here keeps money equal to qty times flowPrice.
     */
    private String flowPrice;//单价
    private String payDate;  // 付讫日期
    private String cardFlowCode;//开卡编号

    public String getBizType() {
        return bizType;
    }

    /**
     * Reads the __row_number__ field declared at the end of the class. The use before the
     * declaration compiles because fields are class members, not locals.
     */
    public String get__row_number__() {
        return __row_number__;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getBizDate() {
        return bizDate;
    }

    public String getSheetType() {
        return sheetType;
    }

    public String getShopName() {
        return shopName;
    }

    public String getLastMoney() {
        return lastMoney;
    }

    public String getType() {
        return type;
    }

    public String getCardFlowName() {
        return cardFlowName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public String getOpreatorName() {
        return opreatorName;
    }

    public String getCardDetailId() {
        return cardDetailId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getBizId() {
        return bizId;
    }

    public String getId() {
        return id;
    }

    public String getShopId() {
        return shopId;
    }

    public String getPackCreateCode() {
        return packCreateCode;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getBuyShopId() {
        return buyShopId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getPackCreateID() {
        return packCreateID;
    }

    public String getFlowName() {
        return flowName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCarId() {
        return carId;
    }

    public String getPackId() {
        return packId;
    }

    public String getLastQty() {
        return lastQty;
    }

    public String getCustomerShopID() {
        return customerShopID;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCardId() {
        return cardId;
    }

    public String getQty() {
        return qty;
    }

    public String getComment() {
        return comment;
    }

    public String getPackName() {
        return packName;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getFlowPrice() {
        return flowPrice;
    }

    public String getBuyShopName() {
        return buyShopName;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getCardFlowCode() {
        return cardFlowCode;
    }

    /**
     * It has no initialiser, so its place after the getters changes nothing: it starts as null
     * like every other field.
     */
    private String __row_number__;

}

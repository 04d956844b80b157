package com.quanovo.chejiandan.bean;

import com.quanovo.chejiandan.lf.bean.card.CarInfoBean;
import java.io.Serializable;
import java.util.List;

public class OperateWorkOrderDetailsBean implements Serializable {

    private BillSheetBean BillSheet;
    private CarInfoBean CarInfo;
    private List<CheckoutDetailListBean> CheckoutDetailList;
    private List<BillPartDetailListBean> BillPartDetailList;
    private CustomerInfoBean CustomerInfo;
    private List<BillItemDetailListBean> BillItemDetailList;
    private List<BillSurchargesListBean> BillSurchargesList;
    private String BillDate;
    private String CheckoutStayInSheetList;

    public BillSheetBean getBillSheet() {
        return BillSheet;
    }

    public CarInfoBean getCarInfo() {
        return CarInfo;
    }

    public List<CheckoutDetailListBean> getCheckoutDetailList() {
        return CheckoutDetailList;
    }

    public List<BillPartDetailListBean> getBillPartDetailList() {
        return BillPartDetailList;
    }

    public CustomerInfoBean getCustomerInfo() {
        return CustomerInfo;
    }

    public List<BillItemDetailListBean> getBillItemDetailList() {
        return BillItemDetailList;
    }

    public List<BillSurchargesListBean> getBillSurchargesList() {
        return BillSurchargesList;
    }

    public String getBillDate() {
        return BillDate;
    }

    public String getCheckoutStayInSheetList() {
        return CheckoutStayInSheetList;
    }

    public static class BillItemDetailListBean implements Serializable {

        private String ItemName;
        private String RealMoney;
        private String SalePrice;
        private String SaleQty;
        private String DiscountNumber;
        private String Comment;
        private String CardDetailID;
        private String DiscountPrice;
        private String WorkName;
        private String ServicePackDetailID;
        private String ExternalSupplierID;
        private String F2cDiscountType;
        private String BizTag;
        private String ItemID;
        private String ItemCode;
        private String WorkerID;
        private String WorkerName;
        private String SortID;
        private String ExternalSupplierName;
        private String ExternalCostMoney;
        private String ItemType;
        private String ServicePackID;
        private String ServicePackName;
        private String SaleManID;
        private String SaleManName;

        public String getItemName() {
            return ItemName;
        }

        public String getRealMoney() {
            return RealMoney;
        }

        public String getSalePrice() {
            return SalePrice;
        }

        public String getSaleQty() {
            return SaleQty;
        }

        public String getDiscountNumber() {
            return DiscountNumber;
        }

        public String getComment() {
            return Comment;
        }

        public String getCardDetailID() {
            return CardDetailID;
        }

        public String getDiscountPrice() {
            return DiscountPrice;
        }

        public String getWorkName() {
            return WorkName;
        }

        public String getServicePackDetailID() {
            return ServicePackDetailID;
        }

        public String getExternalSupplierID() {
            return ExternalSupplierID;
        }

        public String getF2cDiscountType() {
            return F2cDiscountType;
        }

        public String getBizTag() {
            return BizTag;
        }

        public String getItemID() {
            return ItemID;
        }

        public String getItemCode() {
            return ItemCode;
        }

        public String getWorkerID() {
            return WorkerID;
        }

        public String getWorkerName() {
            return WorkerName;
        }

        public String getSortID() {
            return SortID;
        }

        public String getExternalSupplierName() {
            return ExternalSupplierName;
        }

        public String getExternalCostMoney() {
            return ExternalCostMoney;
        }

        public String getItemType() {
            return ItemType;
        }

        public String getServicePackID() {
            return ServicePackID;
        }

        public String getServicePackName() {
            return ServicePackName;
        }

        public String getSaleManID() {
            return SaleManID;
        }

        public String getSaleManName() {
            return SaleManName;
        }
    }

    public static class BillPartDetailListBean implements Serializable {

        private String goodsCode;
        private String brand;
        private String goodsName;
        private String spec;
        private String saleQty;
        private String factoryCode;
        private String discountPrice;
        private String realMoney;
        private String discountNumber;
        private String comment;
        private String salePrice;
        private String bizTag;
        private String workName;
        private String cardDetailID;
        private String servicePackDetailID;
        private String f2cDiscountType;
        private String pickingQty;
        private String id;
        private String goodsID;
        private String costPrice;
        private String qty;
        private String unit;
        private String servicePackID;
        private String servicePackName;
        private String saleManID;
        private String saleManName;
        private String erpID;
        private String amountMoney;

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getBrand() {
            return brand;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSpec() {
            return spec;
        }

        public String getSaleQty() {
            return saleQty;
        }

        public String getFactoryCode() {
            return factoryCode;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public String getDiscountNumber() {
            return discountNumber;
        }

        public String getComment() {
            return comment;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getBizTag() {
            return bizTag;
        }

        public String getWorkName() {
            return workName;
        }

        public String getCardDetailID() {
            return cardDetailID;
        }

        public String getServicePackDetailID() {
            return servicePackDetailID;
        }

        public String getF2cDiscountType() {
            return f2cDiscountType;
        }

        public String getPickingQty() {
            return pickingQty;
        }

        public String getId() {
            return id;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public String getQty() {
            return qty;
        }

        public String getUnit() {
            return unit;
        }

        public String getServicePackID() {
            return servicePackID;
        }

        public String getServicePackName() {
            return servicePackName;
        }

        public String getSaleManID() {
            return saleManID;
        }

        public String getSaleManName() {
            return saleManName;
        }

        public String getErpID() {
            return erpID;
        }

        public String getAmountMoney() {
            return amountMoney;
        }
    }

    public static class BillSheetBean implements Serializable {

        private String stayInMoney;
        private String id;
        private String PMoney;
        private String totalReceiptsMoney;
        private String receiptMoney;
        private String code;
        private String plateNumber;
        private int sheetState;
        private int payState;
        private String customerName;
        private String pickName;
        private String sheetType;
        private String amountMoney;
        private String recvedMoney;
        private String cardMoneyT;
        private String bizTag;
        private String currentMileage;
        private String comment;
        private String carModel;
        private String cardMoneyCDiscount;
        private String cardMoneyCWriteOff;
        private String checkSheetCode;
        private String checkSheetID;
        private String couponMoney;
        private String createTime;
        private String depositMoney;
        private String discountMoney;
        private String f2cCardCode;
        private String integralMoney;
        private String inventoryTime;
        private String lastPayTime;
        private String lastPayeeName;
        private String mobilePhone;
        private String nextCareDate;
        private String nextCareMilage;
        private String oilQuantity;
        private String operatorName;
        private String originalID;
        private String payShopName;
        private String receiptsMoney;
        private String repairDescription;
        private String shopID;
        private String signPic;
        private String storageSheetCode;
        private String storageSheetID;
        private String vIN;

        public String getStayInMoney() {
            return stayInMoney;
        }

        public String getId() {
            return id;
        }

        public String getPMoney() {
            return PMoney;
        }

        public String getTotalReceiptsMoney() {
            return totalReceiptsMoney;
        }

        public String getReceiptMoney() {
            return receiptMoney;
        }

        public String getCode() {
            return code;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public int getSheetState() {
            return sheetState;
        }

        public int getPayState() {
            return payState;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getPickName() {
            return pickName;
        }

        public String getSheetType() {
            return sheetType;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public String getRecvedMoney() {
            return recvedMoney;
        }

        public String getCardMoneyT() {
            return cardMoneyT;
        }

        public String getBizTag() {
            return bizTag;
        }

        public String getCurrentMileage() {
            return currentMileage;
        }

        public String getComment() {
            return comment;
        }

        public String getCarModel() {
            return carModel;
        }

        public String getCardMoneyCDiscount() {
            return cardMoneyCDiscount;
        }

        public String getCardMoneyCWriteOff() {
            return cardMoneyCWriteOff;
        }

        public String getCheckSheetCode() {
            return checkSheetCode;
        }

        public String getCheckSheetID() {
            return checkSheetID;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDepositMoney() {
            return depositMoney;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public String getF2cCardCode() {
            return f2cCardCode;
        }

        public String getIntegralMoney() {
            return integralMoney;
        }

        public String getInventoryTime() {
            return inventoryTime;
        }

        public String getLastPayTime() {
            return lastPayTime;
        }

        public String getLastPayeeName() {
            return lastPayeeName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getNextCareDate() {
            return nextCareDate;
        }

        public String getNextCareMilage() {
            return nextCareMilage;
        }

        public String getOilQuantity() {
            return oilQuantity;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOriginalID() {
            return originalID;
        }

        public String getPayShopName() {
            return payShopName;
        }

        public String getReceiptsMoney() {
            return receiptsMoney;
        }

        public String getRepairDescription() {
            return repairDescription;
        }

        public String getShopID() {
            return shopID;
        }

        public String getSignPic() {
            return signPic;
        }

        public String getStorageSheetCode() {
            return storageSheetCode;
        }

        public String getStorageSheetID() {
            return storageSheetID;
        }

        public String getvIN() {
            return vIN;
        }
    }

    public static class BillSurchargesListBean implements Serializable {

        private String SurchargesMoeny;
        private String SurchargesCostMoeny;

        public String getSurchargesMoeny() {
            return SurchargesMoeny;
        }

        public String getSurchargesCostMoeny() {
            return SurchargesCostMoeny;
        }
    }

    public static class CheckoutDetailListBean implements Serializable {

        private String PayMoney;
        private String PayMethod;
        private int PayType;

        public void setPayMoney(String payMoney) {
            this.PayMoney = payMoney;
        }

        public String getPayMoney() {
            return PayMoney;
        }

        public void setPayMethod(String payMethod) {
            this.PayMethod = payMethod;
        }

        public String getPayMethod() {
            return PayMethod;
        }

        public void setPayType(int payType) {
            this.PayType = payType;
        }

        public int getPayType() {
            return PayType;
        }
    }

    public static class CustomerInfoBean implements Serializable {

        private String CustomerName;
        private String ID;
        private String BillSheetCount;
        private String CheckoutMoneyLast;
        private String CheckoutMoneySum;
        private String LastTime;
        private String LevelID;
        private String MobilePhone;
        private String WxNickName;

        public String getCustomerName() {
            return CustomerName;
        }

        public String getID() {
            return ID;
        }

        public String getBillSheetCount() {
            return BillSheetCount;
        }

        public String getCheckoutMoneyLast() {
            return CheckoutMoneyLast;
        }

        public String getCheckoutMoneySum() {
            return CheckoutMoneySum;
        }

        public String getLastTime() {
            return LastTime;
        }

        public String getLevelID() {
            return LevelID;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public String getWxNickName() {
            return WxNickName;
        }
    }
}

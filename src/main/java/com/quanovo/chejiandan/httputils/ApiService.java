package com.quanovo.chejiandan.httputils;

import com.quanovo.chejiandan.bean.AdvanceOrderListObject;
import com.quanovo.chejiandan.bean.AppOriginalIDBean;
import com.quanovo.chejiandan.bean.ChoseRolesBean;
import com.quanovo.chejiandan.bean.OperateCarCustomerDetailsBean;
import com.quanovo.chejiandan.bean.OperateCardTimeSubmitSucBean;
import com.quanovo.chejiandan.bean.OperatePayMethodBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderReceiverBean;
import com.quanovo.chejiandan.bean.OperateSelectStorageBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderRepairListBean;
import com.quanovo.chejiandan.bean.PartsMallPayBean;
import com.quanovo.chejiandan.bean.PartsMallPayObject;
import com.quanovo.chejiandan.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.quanovo.chejiandan.bean.PaymentResultObject;
import com.quanovo.chejiandan.bean.PickingPersonBean;
import com.quanovo.chejiandan.bean.check.ChangeCardRecordObject;
import com.quanovo.chejiandan.bean.check.ChangeRecordObject;
import com.quanovo.chejiandan.bean.check.OperateCheckPushObject;
import com.quanovo.chejiandan.bean.check.PurchaseMoneyRateObject;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsBasisBean;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsGoodsBean;
import com.quanovo.chejiandan.bean.inventory.InventoryScanGoodsBean;
import com.quanovo.chejiandan.bean.marketing.OrderVerifyRecoedObject;
import com.quanovo.chejiandan.bean.newbean.PurchaseDetailObject;
import com.quanovo.chejiandan.bean.newbean.PurchaseListObject;
import com.quanovo.chejiandan.bean.operate.GoodBathcPriceObject;
import com.quanovo.chejiandan.bean.operate.InventoryDetailObject;
import com.quanovo.chejiandan.bean.operate.InventoryGoodListObject;
import com.quanovo.chejiandan.bean.operate.InventoryGoodObject;
import com.quanovo.chejiandan.bean.operate.InvoiceDocumentObject;
import com.quanovo.chejiandan.bean.operate.OperateDepositListObject;
import com.quanovo.chejiandan.bean.operate.OperateGoodsWarningListObject;
import com.quanovo.chejiandan.bean.operate.OperateGoodsWarningObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderSheetObject;
import com.quanovo.chejiandan.bean.operate.TranferSettingObject;
import com.quanovo.chejiandan.bean.other.UsrAppVoiceObject;
import com.quanovo.chejiandan.bean.points.PointConvertObject;
import com.quanovo.chejiandan.bean.znc.PurchasObject;
import com.quanovo.chejiandan.lf.bean.visit.VisitQuestionBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitQuestionDetailsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    // ---- presenters ----

    @GET("visitQuestionnaireListByShopIDApp")
    Observable<ArrayList<VisitQuestionBean>> visitQuestionnaireListByShopIDApp();

    @FormUrlEncoded
    @POST("questionnaireDetailListApp")
    Observable<ArrayList<VisitQuestionDetailsBean>> questionnaireDetailListApp(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("saveOperateCardTime")
    Observable<OperateCardTimeSubmitSucBean> saveOperateCardTime(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("saveCardPrePaidBuy")
    Observable<OperateCardTimeSubmitSucBean> saveCardPrePaidBuy(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("goodsQtyWarningList")
    Observable<OperateGoodsWarningObject> goodsQtyWarningList(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("goodsQtyWarningScan")
    Observable<ArrayList<OperateGoodsWarningListObject>> goodsQtyWarningScan(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("depositBalance")
    Observable<String> depositBalance(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("depositAdd")
    Observable<Object> depositAdd(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("changeComboRecord")
    Observable<ChangeRecordObject> changeComboRecord(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("changeCardRecord")
    Observable<ChangeCardRecordObject> changeCardRecord(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("invoiceDocumentList")
    Observable<InvoiceDocumentObject> invoiceDocumentList(@FieldMap Map<String, ?> map);

    @GET("queryOperateRepairOrderReceiver")
    Observable<List<OperateRepairOrderReceiverBean>> queryOperateRepairOrderReceiver();

    @GET("unionTranferSetting")
    Observable<TranferSettingObject> unionTranferSetting();

    @FormUrlEncoded
    @POST("unionTranferOrderDetail")
    Observable<TranferOrderObject> unionTranferOrderDetail(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("unionTranferBatchPrice")
    Observable<ArrayList<GoodBathcPriceObject>> unionTranferBatchPrice(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("unionTranferSave")
    Observable<String> unionTranferSave(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("querygoodByCode")
    Observable<ArrayList<InventoryGoodObject>> querygoodByCode(@Query("type") String type, @FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("unionTranferApplyList")
    Observable<TranferOrderObject> unionTranferApplyList(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("stockGoodsList")
    Observable<InventoryGoodListObject> stockGoodsList(@Query("type") String type, @FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("saveStockTaskSheetBasic")
    Observable<String> saveStockTaskSheetBasic(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("queryInventoryGoodsInfoByGoodsCode")
    Observable<ArrayList<InventoryScanGoodsBean>> queryInventoryGoodsInfoByGoodsCode(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("getStockTakeSheetParts")
    Observable<InventoryDetailsGoodsBean> getStockTakeSheetParts(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("changeStorage")
    Observable<Object> changeStorage(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("updateNumAndPrice")
    Observable<Object> updateNumAndPrice(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("deleteGoods")
    Observable<Object> deleteGoods(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("updateGoods")
    Observable<Object> updateGoods(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("saveStockTakeSheet")
    Observable<String> saveStockTakeSheet(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("unionTranferApplyDetail")
    Observable<TranferOrderObject> unionTranferApplyDetail(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("addFee")
    Observable<Object> addFee(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("unionTranferApplyInvalid")
    Observable<Object> unionTranferApplyInvalid(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("unionTranferApplySubmit")
    Observable<Object> unionTranferApplySubmit(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("unionTranferApplyAuditRefuse")
    Observable<Object> unionTranferApplyAuditRefuse(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("getShopSetting")
    Observable<TranferSettingObject> getShopSetting(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("unionTranferApplySave")
    Observable<TranferOrderSheetObject> unionTranferApplySave(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("queryGoodsByScanCode")
    Observable<ArrayList<InventoryGoodObject>> queryGoodsByScanCode(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("unionTranferOrderoutUnion")
    Observable<Object> unionTranferOrderoutUnion(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("unionTranferOrderDelete")
    Observable<Object> unionTranferOrderDelete(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("unionTranferOrderOut")
    Observable<Object> unionTranferOrderOut(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("unionTranferOrderInUnion")
    Observable<Object> unionTranferOrderInUnion(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("stockTakeSheetDetailBasic")
    Observable<InventoryDetailsBasisBean> stockTakeSheetDetailBasic(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("examineStockSheet")
    Observable<Object> examineStockSheet(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("unionTranferOrderList")
    Observable<TranferOrderObject> unionTranferOrderList(@Query("type") String type, @FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("stockManageDetail")
    Observable<InventoryDetailObject> stockManageDetail(@FieldMap Map<String, ?> map);

    @GET("queryStorageListForAddGood")
    Observable<List<OperateSelectStorageBean>> queryStorageListForAddGood();

    @FormUrlEncoded
    @POST("queryStorageListByGoodIds")
    Observable<List<OperateSelectStorageBean>> queryStorageListByGoodIds(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("addFastPurchaseBatch")
    Observable<Object> addFastPurchaseBatch(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("purchaseReturnSettle")
    Observable<Object> purchaseReturnSettle(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("repairPickList")
    Observable<OperateWorkOrderRepairListBean> repairPickList(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("queryPartsMallSalesOrderWarehouseDetails")
    Observable<PartsMallSalesOrderWarehouseDetailsBean> queryPartsMallSalesOrderWarehouseDetails(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("queryPartsMallSalesReturnOrderWarehouseDetails")
    Observable<PartsMallSalesOrderWarehouseDetailsBean> queryPartsMallSalesReturnOrderWarehouseDetails(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("saleOutBound")
    Observable<Object> saleOutBound(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("saleInBound")
    Observable<Object> saleInBound(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("subregions")
    Observable<ArrayList<String>> subregions(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("changeStorageLocation")
    Observable<Object> changeStorageLocation(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("queryGoodsBycode")
    Observable<PurchaseMoneyRateObject> queryGoodsBycode(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("purchasDetail")
    Observable<PurchaseDetailObject> purchasDetail(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("purchaseLaid")
    Observable<Object> purchaseLaid(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("purchasList")
    Observable<ArrayList<PurchaseListObject>> purchasList(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("purchasReturnList")
    Observable<ArrayList<PurchaseListObject>> purchasReturnList(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("purchasQs")
    Observable<PurchasObject> purchasQs(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("quotationPartsMallBalance")
    Observable<PartsMallPayObject> quotationPartsMallBalance(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("partsMallPayObject")
    Observable<PartsMallPayObject> partsMallPayObject(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("dmsCashOutCib")
    Observable<PartsMallPayBean> dmsCashOutCib(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("paymentResult")
    Observable<Object> paymentResult(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("quotationOrderPayApply")
    Observable<PaymentResultObject> quotationOrderPayApply(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("orderPayApply")
    Observable<PaymentResultObject> orderPayApply(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("quotationOrderPayCancel")
    Observable<Object> quotationOrderPayCancel(@FieldMap Map<String, ?> map);

    @GET("getUserAppVoiceMsg")
    Observable<List<UsrAppVoiceObject>> getUserAppVoiceMsg();

    @FormUrlEncoded
    @POST("addOrEditUserAppVoiceMsg")
    Observable<Object> addOrEditUserAppVoiceMsg(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("queryOperateAdvanceList")
    Observable<ArrayList<OperateDepositListObject>> queryOperateAdvanceList(@FieldMap Map<String, ?> map);

    @GET("reportUrl")
    Observable<String> reportUrl(@Query("type") String type);

    @FormUrlEncoded
    @POST("confirmWorking")
    Observable<Object> confirmWorking(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("weChatPresentation")
    Observable<OperateCheckPushObject> weChatPresentation(@Query("type") String type, @FieldMap Map<String, ?> map);

    @GET("getMiniAppOriginalID")
    Observable<AppOriginalIDBean> getMiniAppOriginalID();

    @FormUrlEncoded
    @POST("getAdvanceOrderList")
    Observable<AdvanceOrderListObject> getAdvanceOrderList(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("salesPromotionSubmit")
    Observable<Object> salesPromotionSubmit(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("salesPromontionDelteOrder")
    Observable<Object> salesPromontionDelteOrder(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("pointConvertGoodList")
    Observable<PointConvertObject> pointConvertGoodList(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("orderVeifyRecord")
    Observable<OrderVerifyRecoedObject> orderVeifyRecord(@FieldMap Map<String, ?> map);

    @GET("orderVeifyRecordUser")
    Observable<ArrayList<PickingPersonBean>> orderVeifyRecordUser();

    // also called outside these presenters (same name and type); drop any one another section declares

    @GET("queryOperatePayMethod")
    Observable<List<OperatePayMethodBean>> queryOperatePayMethod();

    @GET("queryOperatePayMethodOut")
    Observable<List<OperatePayMethodBean>> queryOperatePayMethodOut();

    @FormUrlEncoded
    @POST("queryOperateCarCustomerDetails")
    Observable<OperateCarCustomerDetailsBean> queryOperateCarCustomerDetails(@FieldMap Map<String, ?> map);

    @GET("queryUserListByShopIDMarketing")
    Observable<List<ChoseRolesBean>> queryUserListByShopIDMarketing();

    @GET("unionTranferWarehouseList")
    Observable<List<OperateSelectStorageBean>> unionTranferWarehouseList();

    @GET("unionTranferHandleUser")
    Observable<List<PickingPersonBean>> unionTranferHandleUser();

    @GET("unionTranferStoreList")
    Observable<List<OperateSelectStorageBean>> unionTranferStoreList();

    @FormUrlEncoded
    @POST("advancePay")
    Observable<PaymentResultObject> advancePay(@FieldMap Map<String, ?> map);

    @FormUrlEncoded
    @POST("queryOperateDepositList")
    Observable<ArrayList<OperateDepositListObject>> queryOperateDepositList(@FieldMap Map<String, ?> map);
}

/*
 * Declares the backend calls as a Retrofit interface. Callers such as HomeFragment and
 * ShoppingCartFragment get an implementation from RetrofitUtil.getInstance().getApiService() and
 * chain subscribeOn(io) and observeOn(main) themselves. Each method only describes a request:
 * nothing is sent until the returned Observable is subscribed, and each subscription sends its own
 * request. Inputs travel as form maps, caller-built RequestBody bodies, URL query values or
 * multipart parts, plus one streaming download by full URL. A non-2xx status or a network failure
 * arrives in onError rather than onNext.
 */
package com.quanovo.chejiandan.httputils;

import com.quanovo.chejiandan.bean.OperateCloudGoodListBean;
import com.quanovo.chejiandan.bean.OperateIsBindCloudBean;
import com.quanovo.chejiandan.bean.OperateOrderIsCanCheckOutBean;
import com.quanovo.chejiandan.bean.OperateAddGoodsBrandBean;
import com.quanovo.chejiandan.bean.PartsMallMessageListBean;
import com.quanovo.chejiandan.bean.AdvanceOrderListObject;
import com.quanovo.chejiandan.bean.PartsCartGoodsCountBean;
import com.quanovo.chejiandan.bean.PartsCartGoodsListBean;
import com.quanovo.chejiandan.bean.PartsMallGoodsListBean;
import com.quanovo.chejiandan.bean.PartsMallReceivingGoodsBean;
import com.quanovo.chejiandan.bean.OperateSupplierListBean;
import com.quanovo.chejiandan.bean.OperateProcureSelectGoodsBean;
import com.quanovo.chejiandan.bean.OperateProcureWarehouseBean;
import com.quanovo.chejiandan.bean.operate.OperatePurchaseLaidObject;
import com.quanovo.chejiandan.bean.AppOriginalIDBean;
import com.quanovo.chejiandan.bean.AvailableBean;
import com.quanovo.chejiandan.bean.CartsPerfectStateObejct;
import com.quanovo.chejiandan.bean.ChoseRolesBean;
import com.quanovo.chejiandan.bean.GoodsList4SPrice;
import com.quanovo.chejiandan.bean.JpushBean;
import com.quanovo.chejiandan.bean.LoginBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderDetailsBean;
import com.quanovo.chejiandan.bean.MaintenanceHistoryListObject;
import com.quanovo.chejiandan.bean.MallCategoryAllBean;
import com.quanovo.chejiandan.bean.NewVersionUpdateBean;
import com.quanovo.chejiandan.bean.OperateCarCustomerDetailsBean;
import com.quanovo.chejiandan.bean.OperateCardTimeSubmitSucBean;
import com.quanovo.chejiandan.bean.OperateNewProcureSaveBean;
import com.quanovo.chejiandan.bean.OperatePayMethodBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderReceiverBean;
import com.quanovo.chejiandan.bean.OperateRepairSourceBean;
import com.quanovo.chejiandan.bean.OperateSelectStorageBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderRepairListBean;
import com.quanovo.chejiandan.bean.PartsMallAddOrderBean;
import com.quanovo.chejiandan.bean.PartsMallConfirmOrderBean;
import com.quanovo.chejiandan.bean.PartsMallConfirmOrderDefaultAddressBean;
import com.quanovo.chejiandan.bean.PartsMallGoodsDetailsBean;
import com.quanovo.chejiandan.bean.PartsMallGoodsListTypeBean;
import com.quanovo.chejiandan.bean.PartsMallNewShopState;
import com.quanovo.chejiandan.bean.PartsMallOrderAgainBean;
import com.quanovo.chejiandan.bean.PartsMallPayBean;
import com.quanovo.chejiandan.bean.PartsMallPayObject;
import com.quanovo.chejiandan.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.quanovo.chejiandan.bean.PartsMallVINMoreCarModelBean;
import com.quanovo.chejiandan.bean.PaymentResultObject;
import com.quanovo.chejiandan.bean.PersonnelManagementBean;
import com.quanovo.chejiandan.bean.PickingPersonBean;
import com.quanovo.chejiandan.bean.PurchaseGoodsBean;
import com.quanovo.chejiandan.bean.SettleChooseUnitObject;
import com.quanovo.chejiandan.bean.ShopSettingAddressBean;
import com.quanovo.chejiandan.bean.ShopShiftBean;
import com.quanovo.chejiandan.bean.StoreBean;
import com.quanovo.chejiandan.bean.OperateGoodsListBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBusinessTypeBean;
import com.quanovo.chejiandan.bean.OperateGoodsDetailsBean;
import com.quanovo.chejiandan.bean.OperateGoodsPriceBean;
import com.quanovo.chejiandan.bean.OperateGoodUnitBean;
import com.quanovo.chejiandan.bean.OperateGoodsTypeBean;
import com.quanovo.chejiandan.bean.check.ChangeCardRecordObject;
import com.quanovo.chejiandan.bean.check.ChangeRecordObject;
import com.quanovo.chejiandan.bean.check.OperateCheckPushObject;
import com.quanovo.chejiandan.bean.check.PurchaseMoneyRateObject;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsBasisBean;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsGoodsBean;
import com.quanovo.chejiandan.bean.inventory.InventoryScanGoodsBean;
import com.quanovo.chejiandan.bean.mall.BizUserObject;
import com.quanovo.chejiandan.bean.mall.CheckPaymentObject;
import com.quanovo.chejiandan.bean.mall.CollectMoneyAccountObject;
import com.quanovo.chejiandan.bean.mall.MallStaffDetailObject;
import com.quanovo.chejiandan.bean.mall.PartsMallCustomerBean;
import com.quanovo.chejiandan.bean.mall.ZycGoodsCategoryObject;
import com.quanovo.chejiandan.bean.mall.ZycGoodsHistoryListObject;
import com.quanovo.chejiandan.bean.mall.ZycGoodsIntellObject;
import com.quanovo.chejiandan.bean.mall.ZycGoodsItemObject;
import com.quanovo.chejiandan.bean.mall.ZycGoodsObject;
import com.quanovo.chejiandan.bean.marketing.OrderVerifyRecoedObject;
import com.quanovo.chejiandan.bean.newbean.PurchaseDetailObject;
import com.quanovo.chejiandan.bean.newbean.PurchaseListObject;
import com.quanovo.chejiandan.bean.operate.BatchGoodsBean;
import com.quanovo.chejiandan.bean.operate.CloudSupplierObject;
import com.quanovo.chejiandan.bean.operate.GoodBathcPriceObject;
import com.quanovo.chejiandan.bean.operate.InsuranceBillObject;
import com.quanovo.chejiandan.bean.operate.InsuranceClaimObject;
import com.quanovo.chejiandan.bean.operate.InsuranceCompulsoryObject;
import com.quanovo.chejiandan.bean.operate.InventoryDetailObject;
import com.quanovo.chejiandan.bean.operate.InventoryGoodListObject;
import com.quanovo.chejiandan.bean.operate.InventoryGoodObject;
import com.quanovo.chejiandan.bean.operate.InvoiceDocumentObject;
import com.quanovo.chejiandan.bean.operate.OperateAntiSettlePayObject;
import com.quanovo.chejiandan.bean.operate.OperateDepositListObject;
import com.quanovo.chejiandan.bean.operate.OperateGoodsWarningListObject;
import com.quanovo.chejiandan.bean.operate.OperateGoodsWarningObject;
import com.quanovo.chejiandan.bean.operate.OperateProcureOcrConfig;
import com.quanovo.chejiandan.bean.operate.ProjectManageObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderSheetObject;
import com.quanovo.chejiandan.bean.operate.TranferSettingObject;
import com.quanovo.chejiandan.bean.operate.WarehouseObject;
import com.quanovo.chejiandan.bean.other.UsrAppVoiceObject;
import com.quanovo.chejiandan.bean.points.PointConvertObject;
import com.quanovo.chejiandan.bean.znc.PurchasObject;
import com.quanovo.chejiandan.lf.bean.PrintBean;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableDetailsBean;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableHistoryBean;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableListBean;
import com.quanovo.chejiandan.lf.bean.card.CardDetailsBean;
import com.quanovo.chejiandan.lf.bean.card.CardListBean;
import com.quanovo.chejiandan.lf.bean.card.CardNameListBean;
import com.quanovo.chejiandan.lf.bean.card.GrowthValueListBean;
import com.quanovo.chejiandan.lf.bean.goods.GoodsFindLocationBean;
import com.quanovo.chejiandan.lf.bean.goods.GoodsSelectLocationBean;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesDetailObject;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesObject;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesSaveObject;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesSubjectObject;
import com.quanovo.chejiandan.lf.bean.integral.IntegralExchangeHistoryListBean;
import com.quanovo.chejiandan.lf.bean.integral.IntegralGoodsDetailsBean;
import com.quanovo.chejiandan.lf.bean.integral.JiKeExchangeBean;
import com.quanovo.chejiandan.lf.bean.integral.QueryIntegralBean;
import com.quanovo.chejiandan.lf.bean.maintenance.CardInfoObject;
import com.quanovo.chejiandan.lf.bean.maintenance.CardObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceAutoPriceResultObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceCarListObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceCardObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceListObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceManagerSumObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceReturnOrderObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceTrieDepositObject;
import com.quanovo.chejiandan.lf.bean.maintenance.PayMethod;
import com.quanovo.chejiandan.lf.bean.maintenance.RetailBean;
import com.quanovo.chejiandan.lf.bean.member.CustomerLevelBean;
import com.quanovo.chejiandan.lf.bean.member.MemberDetailBean;
import com.quanovo.chejiandan.lf.bean.member.MemberLevelBean;
import com.quanovo.chejiandan.lf.bean.member.MemberListBean;
import com.quanovo.chejiandan.lf.bean.member.MemberSaveBean;
import com.quanovo.chejiandan.lf.bean.member.MemberSettleBean;
import com.quanovo.chejiandan.lf.bean.order.EntryOrderListObject;
import com.quanovo.chejiandan.lf.bean.order.InOutTypeObject;
import com.quanovo.chejiandan.lf.bean.order.OrderDetailObject;
import com.quanovo.chejiandan.lf.bean.order.OrderGoodListObject;
import com.quanovo.chejiandan.lf.bean.order.OrderGoodObject;
import com.quanovo.chejiandan.lf.bean.salespreorder.OrgInfoBean;
import com.quanovo.chejiandan.lf.bean.salespreorder.SalesPreOrderBean;
import com.quanovo.chejiandan.lf.bean.salespreorder.SalesPreOrderDetailBean;
import com.quanovo.chejiandan.lf.bean.settlement.CouponDetailObject;
import com.quanovo.chejiandan.lf.bean.settlement.LeSuaObject;
import com.quanovo.chejiandan.lf.bean.settlement.QueryPayeeCodeObject;
import com.quanovo.chejiandan.lf.bean.storageroom.StorageRoomBean;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AddAreaObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaDetailsObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.CityListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.CityObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.EnterSettingObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.LocationChangeHistoryObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.LocationObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopLevelObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopProvinceObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StorageListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StorageObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TireBrandListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TireEnterDepositObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositDetailsObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieStateObject;
import com.quanovo.chejiandan.lf.bean.transfer.ChangeWarehouseBean;
import com.quanovo.chejiandan.lf.bean.transfer.FindLocationBean;
import com.quanovo.chejiandan.lf.bean.transfer.QueryUserBean;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetBean;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetDetailsBean;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetGoodsBean;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetGoodsListBean;
import com.quanovo.chejiandan.lf.bean.verification.ThirdPartyVerificationListBean;
import com.quanovo.chejiandan.lf.bean.verification.ThirdPartyVerificationScanBean;
import com.quanovo.chejiandan.lf.bean.visit.ShopListBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitDetailsBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitListBean;
import com.quanovo.chejiandan.bean.OperateAddCarBean;
import com.quanovo.chejiandan.bean.OperateAdviserBean;
import com.quanovo.chejiandan.bean.OperateCarColorBean;
import com.quanovo.chejiandan.bean.OperateCarTypeBean;
import com.quanovo.chejiandan.bean.OperateCustomerDetailsBean;
import com.quanovo.chejiandan.bean.OperateCustomerExistBean;
import com.quanovo.chejiandan.bean.OperateCustomerRankBean;
import com.quanovo.chejiandan.bean.OperateCustomerSourceBean;
import com.quanovo.chejiandan.bean.OperateCustomerUnitBean;
import com.quanovo.chejiandan.bean.OperateHistoryProjectListBean;
import com.quanovo.chejiandan.bean.OperateOldCustomerBean;
import com.quanovo.chejiandan.bean.OperateStoredListBean;
import com.quanovo.chejiandan.bean.OperateTimesCountDetailsBean;
import com.quanovo.chejiandan.bean.OperateVINMoreCarModelChangeBean;
import com.quanovo.chejiandan.bean.operate.OperateCustomerSaleUsersObject;
import com.quanovo.chejiandan.bean.OperateInsurerBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitQuestionBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitQuestionDetailsBean;
import com.quanovo.chejiandan.bean.OperateTodayDataBean;
import com.quanovo.chejiandan.bean.operate.OperateConstructObject;
import com.quanovo.chejiandan.bean.OperateMyWorkApplyBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The backend's calls. The path is the method name; Map arguments go as form fields, String
 * arguments as query fields. Each call emits the reply's data as its type.
 */
import com.quanovo.chejiandan.lf.bean.settlement.CouponItemObject;
import com.quanovo.chejiandan.lf.bean.settlement.CouponNumberObject;
import com.quanovo.chejiandan.lf.bean.settlement.CouponObject;
import com.quanovo.chejiandan.lf.bean.settlement.CustomDetailObject;
import com.quanovo.chejiandan.bean.OperateAddRepairOrderBean;
import com.quanovo.chejiandan.bean.OperateCarDetailsBean;
import com.quanovo.chejiandan.bean.OperateOrderCanCompleteBean;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.bean.OperateRepairDetailsOrderBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBuilderListBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderSettleInitDataBean;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.bean.OperateSelectVipBean2;
import com.quanovo.chejiandan.bean.OperateSelectVipChildBean;
import com.quanovo.chejiandan.bean.OperateSelectVipObject;
import com.quanovo.chejiandan.bean.OperateServicePackageConvertBean;
import com.quanovo.chejiandan.bean.OperateServicePackageListBean;
import com.quanovo.chejiandan.bean.operate.OperateSettleCouponObject;
import com.quanovo.chejiandan.bean.RepairStoreValueCardObject;
import com.quanovo.chejiandan.lf.bean.settlement.SettlementCacheDataDetailObject;

/**
 * Retrofit turns each abstract method into a proxy call and, unless eager validation is enabled
 * where the instance is built, parses a method's annotations the first time it is invoked. A bad
 * annotation combination therefore fails at that call. No path has a leading slash, so each is
 * appended to the base URL's path: a base ending in /api/ and the path login give .../api/login.
 */
public interface ApiService {

    // ---- network ----

    @POST("addArea")
    Observable<Object> addArea(@Body RequestBody body);

    /**
     * Form-encoded: each map entry becomes a name=value field of the body, with its value turned
     * into text and both sides percent-encoded. Example: vin to ABC123 and type to 3 give
     * vin=ABC123&type=3, in the map's iteration order. Retrofit rejects a map that holds a null
     * key or a null value before any request is made.
     */
    @FormUrlEncoded
    @POST("addBrand")
    Observable<Object> addBrand(@FieldMap Map<String, Object> map);

    /**
     * Unlike the form calls, the RequestBody is sent exactly as the caller built it, with its own
     * media type, so the caller picks JSON or any other format. addArea and addStorage take the
     * same shape.
     */
    @POST("addCard")
    Observable<Object> addCard(@Body RequestBody body);

    /**
     * Sends the map as form fields. The reply is typed only as Object, so no typed field of it is
     * available to callers.
     */
    @FormUrlEncoded
    @POST("addGoodsFindLocationList")
    Observable<Object> addGoodsFindLocationList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("addIntegralExchange")
    Observable<Object> addIntegralExchange(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("addIssueMsgApp")
    Observable<Object> addIssueMsgApp(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("addOtherInOutSheetDetail")
    Observable<Object> addOtherInOutSheetDetail(@FieldMap Map<String, Object> map);

    /**
     * Emits an OperateNewProcureSaveBean rather than Object, so callers can read typed fields from
     * the reply, unlike most of the add calls around it.
     */
    @FormUrlEncoded
    @POST("addPurchaseMarketingBat")
    Observable<OperateNewProcureSaveBean> addPurchaseMarketingBat(@FieldMap Map<String, Object> map);

    @POST("addStorage")
    Observable<Object> addStorage(@Body RequestBody body);

    @FormUrlEncoded
    @POST("addTransferSheetDetail")
    Observable<Object> addTransferSheetDetail(@FieldMap Map<String, Object> map);

    /**
     * Emits a String rather than a bean. How that text comes out of the reply depends on the
     * converter set where the Retrofit instance is built.
     */
    @FormUrlEncoded
    @POST("addVisitForBillSheet")
    Observable<String> addVisitForBillSheet(@FieldMap Map<String, Object> map);

    /**
     * Shares the PaymentResultObject reply type with quotationOrderPayApply and orderPayApply, so
     * the three replies can go through the same handling code.
     */
    @FormUrlEncoded
    @POST("advancePay")
    Observable<PaymentResultObject> advancePay(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("batchGoodsDataApp")
    Observable<BatchGoodsBean> batchGoodsDataApp(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("bizUserId")
    Observable<BizUserObject> bizUserId(@FieldMap Map<String, Object> map);

    /**
     * Posts a caller-built body, as certificateCancel, certificatePrepare and certificateVerify
     * do. None of these four is form-encoded, so the FieldMap null rules do not apply to them.
     */
    @POST("cancelKSCertificate")
    Observable<Object> cancelKSCertificate(@Body RequestBody body);

    /**
     * Uses two places: busiId goes into the URL query string and the RequestBody goes into the
     * body. A null busiId leaves the parameter out of the URL instead of sending an empty value.
     */
    @POST("cardUpdateComment")
    Observable<Object> cardUpdateComment(@Query("busiId") String busiId, @Body RequestBody body);

    @POST("certificateCancel")
    Observable<Object> certificateCancel(@Body RequestBody body);

    @POST("certificatePrepare")
    Observable<ThirdPartyVerificationScanBean> certificatePrepare(@Body RequestBody body);

    @POST("certificateVerify")
    Observable<Object> certificateVerify(@Body RequestBody body);

    @FormUrlEncoded
    @POST("changeCarBindCustomer")
    Observable<Object> changeCarBindCustomer(@FieldMap Map<String, Object> map);

    /**
     * Emits a List of ChangeWarehouseBean. An empty list arrives as an ordinary onNext value, not
     * as an error.
     */
    @FormUrlEncoded
    @POST("changeOutStorage")
    Observable<List<ChangeWarehouseBean>> changeOutStorage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("checkCategory")
    Observable<Boolean> checkCategory(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("checkIncomeExpenses")
    Observable<Object> checkIncomeExpenses(@FieldMap Map<String, Object> map);

    /**
     * Emits LeSuaObject, as outStayCheckIsLsPay does. Both post form maps, so the same reply
     * handling fits either call.
     */
    @FormUrlEncoded
    @POST("checkIsLsPay")
    Observable<LeSuaObject> checkIsLsPay(@FieldMap Map<String, Object> map);

    /**
     * Object reply. getCacheData and getCacheDataDetail also post form maps, and only
     * getCacheDataDetail emits a typed SettlementCacheDataDetailObject.
     */
    @FormUrlEncoded
    @POST("checkoutCache")
    Observable<Object> checkoutCache(@FieldMap Map<String, Object> map);

    /**
     * CheckPaymentObject is also the reply of paymentBill, paymentBillDetail and paymentList, so
     * all four map into the same class.
     */
    @FormUrlEncoded
    @POST("checkPaymentList")
    Observable<CheckPaymentObject> checkPaymentList(@FieldMap Map<String, Object> map);

    /**
     * A GET whose only input, dic, is added to the URL query string. A value holding spaces or &
     * is percent-encoded so it stays one parameter. A null dic sends the request with no parameter
     * at all.
     */
    @GET("clearSpaceDeposit")
    Observable<Object> clearSpaceDeposit(@Query("dic") String dic);

    @FormUrlEncoded
    @POST("cloudProject")
    Observable<ProjectManageObject> cloudProject(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("cloudSuppliesList")
    Observable<CloudSupplierObject> cloudSuppliesList(@FieldMap Map<String, Object> map);

    /**
     * Emits an ArrayList of CollectMoneyAccountObject, while queryPartsMallClearMethod emits the
     * same element type as a List. The declared collection type decides what the converter builds.
     */
    @FormUrlEncoded
    @POST("colloctMoneyAccount")
    Observable<ArrayList<CollectMoneyAccountObject>> colloctMoneyAccount(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("customerCartsPerfectState")
    Observable<CartsPerfectStateObejct> customerCartsPerfectState(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("delBillSheet")
    Observable<Object> delBillSheet(@FieldMap Map<String, Object> map);

    /**
     * Emits CardDetailsBean, the same type getCardInfo emits.
     */
    @FormUrlEncoded
    @POST("delCustomerLevelSheetById")
    Observable<CardDetailsBean> delCustomerLevelSheetById(@FieldMap Map<String, Object> map);

    /**
     * A GET with order_sn as a query value, so the value sits in the URL and is percent-encoded. A
     * null value is left out. deleteStorage has the same shape.
     */
    @GET("deleteArea")
    Observable<Object> deleteArea(@Query("order_sn") String order_sn);

    @FormUrlEncoded
    @POST("deleteOtherInOutSheetDetail")
    Observable<Object> deleteOtherInOutSheetDetail(@FieldMap Map<String, Object> map);

    @GET("deleteStorage")
    Observable<Object> deleteStorage(@Query("order_sn") String order_sn);

    @FormUrlEncoded
    @POST("deleteTransferSheet")
    Observable<Object> deleteTransferSheet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("delFeeSheet")
    Observable<Object> delFeeSheet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("depositChangeShop")
    Observable<Object> depositChangeShop(@FieldMap Map<String, Object> map);

    /**
     * The key here and in depositSheetStore is tt_order_sn, unlike the order_sn of deleteArea or
     * the gseOrderSn of enterSpace. Each query name must match the server's spelling exactly.
     */
    @GET("depositSheetReset")
    Observable<Object> depositSheetReset(@Query("tt_order_sn") String tt_order_sn);

    @GET("depositSheetStore")
    Observable<Object> depositSheetStore(@Query("tt_order_sn") String tt_order_sn);

    /**
     * order_sn goes into the query string while the RequestBody carries the data. editStorage uses
     * the same pairing.
     */
    @POST("editArea")
    Observable<Object> editArea(@Query("order_sn") String order_sn, @Body RequestBody body);

    @FormUrlEncoded
    @POST("editLocalGoods")
    Observable<Object> editLocalGoods(@FieldMap Map<String, Object> map);

    @POST("editStorage")
    Observable<Object> editStorage(@Query("order_sn") String order_sn, @Body RequestBody body);

    /**
     * gseOrderSn travels in the query string and the RequestBody in the body. getSpaceDeposit
     * takes the same gseOrderSn key.
     */
    @POST("enterSpace")
    Observable<Object> enterSpace(@Query("gseOrderSn") String gseOrderSn, @Body RequestBody body);

    @FormUrlEncoded
    @POST("examineTransferSheet")
    Observable<Object> examineTransferSheet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("findLocationList")
    Observable<List<FindLocationBean>> findLocationList(@FieldMap Map<String, Object> map);

    /**
     * Emits AreaDetailsObject, as getSpaceAreaInfo does. Both take only an order_sn query value.
     */
    @GET("getAreaInfo")
    Observable<AreaDetailsObject> getAreaInfo(@Query("order_sn") String order_sn);

    /**
     * Although the result is a list, the only input is the single order_sn query value. The reply
     * is an ArrayList of AddAreaObject.
     */
    @GET("getAreaList")
    Observable<ArrayList<AddAreaObject>> getAreaList(@Query("order_sn") String order_sn);

    /**
     * A form post that emits an ArrayList of MaintenanceAutoPriceResultObject, with all inputs
     * carried in the map.
     */
    @FormUrlEncoded
    @POST("getAutoPrice")
    Observable<ArrayList<MaintenanceAutoPriceResultObject>> getAutoPrice(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getBrandList")
    Observable<TireBrandListObject> getBrandList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getCacheData")
    Observable<Object> getCacheData(@FieldMap Map<String, Object> map);

    /**
     * Takes no arguments, so every call sends the same request line. The reply is a String.
     */
    @GET("getCardExpenseVerify")
    Observable<String> getCardExpenseVerify();

    /**
     * busiId is also the query key of cardUpdateComment and getGrowthValue, so all three expect
     * the same kind of value.
     */
    @GET("getCardInfo")
    Observable<CardDetailsBean> getCardInfo(@Query("busiId") String busiId);

    @FormUrlEncoded
    @POST("getCardList")
    Observable<CardListBean> getCardList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getCardListByPlateNumber")
    Observable<ArrayList<MaintenanceCardObject>> getCardListByPlateNumber(@FieldMap Map<String, Object> map);

    @GET("getCardSystem")
    Observable<CardNameListBean> getCardSystem();

    /**
     * Same raw-body input and ThirdPartyVerificationScanBean reply as certificatePrepare; only the
     * path differs.
     */
    @POST("getCertificatePrepare")
    Observable<ThirdPartyVerificationScanBean> getCertificatePrepare(@Body RequestBody body);

    @FormUrlEncoded
    @POST("getCityList")
    Observable<ArrayList<CityListObject>> getCityList(@FieldMap Map<String, Object> map);

    /**
     * Keyed by mapKey, while getCouponDetail uses busCoupon. Both emit CouponDetailObject.
     */
    @GET("getCouponClear")
    Observable<CouponDetailObject> getCouponClear(@Query("mapKey") String mapKey);

    @GET("getCouponDetail")
    Observable<CouponDetailObject> getCouponDetail(@Query("busCoupon") String busCoupon);

    /**
     * couponCode is sent in the URL query, and the reply arrives as a String.
     */
    @GET("getCouponMoney")
    Observable<String> getCouponMoney(@Query("couponCode") String couponCode);

    @FormUrlEncoded
    @POST("getCustomerAddressList")
    Observable<ArrayList<PartsMallCustomerBean>> getCustomerAddressList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getCustomerNewShopState")
    Observable<PartsMallNewShopState> getCustomerNewShopState(@FieldMap Map<String, Object> map);

    /**
     * userId goes into the query string while the map goes into the form body. Retrofit allows
     * both on one POST.
     */
    @FormUrlEncoded
    @POST("getDistrictList")
    Observable<ArrayList<CityObject>> getDistrictList(@Query("userId") String userId, @FieldMap Map<String, Object> map);

    @GET("getEnterSetting")
    Observable<EnterSettingObject> getEnterSetting();

    /**
     * URL paths are case-sensitive, so getF2cCardSyStem is sent exactly as written and is a
     * different path from getCardSystem.
     */
    @GET("getF2cCardSyStem")
    Observable<List<CardObject>> getF2cCardSyStem();

    @FormUrlEncoded
    @POST("getFeeSheetDetail")
    Observable<IncomeExpensesDetailObject> getFeeSheetDetail(@FieldMap Map<String, Object> map);

    /**
     * A GET with no inputs. getFeeSheetSubjectWithBizType just below posts a form map and emits
     * the same ArrayList of IncomeExpensesSubjectObject.
     */
    @GET("getFeeSheetSubject")
    Observable<ArrayList<IncomeExpensesSubjectObject>> getFeeSheetSubject();

    @FormUrlEncoded
    @POST("getFeeSheetSubjectWithBizType")
    Observable<ArrayList<IncomeExpensesSubjectObject>> getFeeSheetSubjectWithBizType(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getGoodsDisplay")
    Observable<String> getGoodsDisplay(@FieldMap Map<String, Object> map);

    @GET("getGrowthValue")
    Observable<ArrayList<GrowthValueListBean>> getGrowthValue(@Query("busiId") String busiId);

    @FormUrlEncoded
    @POST("getIsDmsNew")
    Observable<Object> getIsDmsNew(@FieldMap Map<String, Object> map);

    /**
     * All three inputs, including the one named map, are plain query strings. A caller must
     * therefore turn any structure into text for map before the call, and that text is
     * percent-encoded into the URL. getUseCoupon takes the same three keys.
     */
    @GET("getItemCoupon")
    Observable<String> getItemCoupon(@Query("couponPrice") String couponPrice, @Query("map") String map, @Query("billTotal") String billTotal);

    @FormUrlEncoded
    @POST("getKSVerifyRecordList")
    Observable<ThirdPartyVerificationListBean> getKSVerifyRecordList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getListFeeSheetPage")
    Observable<IncomeExpensesObject> getListFeeSheetPage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getListVisitSheetAppPage")
    Observable<VisitListBean> getListVisitSheetAppPage(@FieldMap Map<String, Object> map);

    /**
     * Query key is tg_order_sn, which differs from every other order key in this interface.
     */
    @GET("getLocationChangeHistory")
    Observable<ArrayList<LocationChangeHistoryObject>> getLocationChangeHistory(@Query("tg_order_sn") String tg_order_sn);

    @FormUrlEncoded
    @POST("getMaintenanceList")
    Observable<MaintenanceListObject> getMaintenanceList(@FieldMap Map<String, Object> map);

    @GET("getMemberLevelList")
    Observable<MemberLevelBean> getMemberLevelList();

    /**
     * Emits a List of PayMethod. queryOperatePayMethod and queryOperatePayMethodOut emit
     * OperatePayMethodBean lists instead, so the two families share no type.
     */
    @GET("getMethodList")
    Observable<List<PayMethod>> getMethodList();

    @GET("getOcrIdentifyConfig")
    Observable<OperateProcureOcrConfig> getOcrIdentifyConfig();

    @FormUrlEncoded
    @POST("getPurchaseByBillSheetId")
    Observable<PurchaseGoodsBean> getPurchaseByBillSheetId(@FieldMap Map<String, Object> map);

    @GET("getRetailCustomer")
    Observable<RetailBean> getRetailCustomer();

    @GET("getShopLevel")
    Observable<ArrayList<ShopLevelObject>> getShopLevel();

    @FormUrlEncoded
    @POST("getShopList")
    Observable<ArrayList<ShopListObject>> getShopList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getShopProvince")
    Observable<ArrayList<ShopProvinceObject>> getShopProvince(@FieldMap Map<String, Object> map);

    @GET("getSpaceAreaInfo")
    Observable<AreaDetailsObject> getSpaceAreaInfo(@Query("order_sn") String order_sn);

    /**
     * zuouOrderSn rides in the query string and the map in the form body.
     */
    @FormUrlEncoded
    @POST("getSpaceAreaList")
    Observable<ArrayList<AreaListObject>> getSpaceAreaList(@Query("zuouOrderSn") String zuouOrderSn, @FieldMap Map<String, Object> map);

    @GET("getSpaceDeposit")
    Observable<TireEnterDepositObject> getSpaceDeposit(@Query("gseOrderSn") String gseOrderSn);

    /**
     * The key is geOrderSn, not the gseOrderSn of getSpaceDeposit and enterSpace. The two differ
     * by one letter and are easy to swap.
     */
    @GET("getSpaceDetails")
    Observable<LocationObject> getSpaceDetails(@Query("geOrderSn") String geOrderSn);

    /**
     * Emits one StorageObject by order_sn. The form-posted getStorageList overload below emits an
     * ArrayList of the same type.
     */
    @GET("getStorageInfo")
    Observable<StorageObject> getStorageInfo(@Query("order_sn") String order_sn);

    /**
     * Two getStorageList methods share this path. This GET takes no arguments and emits
     * StorageListObject items; the POST overload takes a map and emits StorageObject items. Java
     * picks between them by the argument list.
     */
    @GET("getStorageList")
    Observable<ArrayList<StorageListObject>> getStorageList();

    @FormUrlEncoded
    @POST("getStorageList")
    Observable<ArrayList<StorageObject>> getStorageList(@FieldMap Map<String, Object> map);

    /**
     * carID is the query key, with this capitalization.
     */
    @GET("getTireDepositList")
    Observable<ArrayList<MaintenanceTrieDepositObject>> getTireDepositList(@Query("carID") String carID);

    /**
     * Uses orderSn, while getTrieDepositDetails uses order_sn. Both emit TrieDepositDetailsObject.
     */
    @GET("getTireDepositSheetDetail")
    Observable<TrieDepositDetailsObject> getTireDepositSheetDetail(@Query("orderSn") String orderSn);

    @FormUrlEncoded
    @POST("getTireList")
    Observable<TrieDepositObject> getTireList(@FieldMap Map<String, Object> map);

    @GET("getTrieDepositDetails")
    Observable<TrieDepositDetailsObject> getTrieDepositDetails(@Query("order_sn") String order_sn);

    @GET("getTrieState")
    Observable<ArrayList<TrieStateObject>> getTrieState();

    @GET("getUncheckSheet")
    Observable<ArrayList<MaintenanceCarListObject>> getUncheckSheet();

    /**
     * Same three query keys as getItemCoupon, in the same order, with a String reply.
     */
    @GET("getUseCoupon")
    Observable<String> getUseCoupon(@Query("couponPrice") String couponPrice, @Query("map") String map, @Query("billTotal") String billTotal);

    /**
     * Emits ThirdPartyVerificationListBean, like getKSVerifyRecordList. Both post form maps.
     */
    @FormUrlEncoded
    @POST("getVerifyRecordList")
    Observable<ThirdPartyVerificationListBean> getVerifyRecordList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("goodsCarmodel")
    Observable<PartsMallGoodsDetailsBean> goodsCarmodel(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("goodsFindLocationList")
    Observable<ArrayList<GoodsFindLocationBean>> goodsFindLocationList(@FieldMap Map<String, Object> map);

    /**
     * A plain GET with an Object reply. goodsQtyWarningList and goodsQtyWarningScan take
     * String-valued maps and emit typed results.
     */
    @GET("goodsQtyWarningCount")
    Observable<Object> goodsQtyWarningCount();

    @FormUrlEncoded
    @POST("insuranceClaimList")
    Observable<ArrayList<InsuranceClaimObject>> insuranceClaimList(@FieldMap Map<String, Object> map);

    @GET("insuranceTypeList")
    Observable<ArrayList<InsuranceCompulsoryObject>> insuranceTypeList();

    @FormUrlEncoded
    @POST("integralExchangePageList")
    Observable<IntegralExchangeHistoryListBean> integralExchangePageList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("integralUpdateHState")
    Observable<Object> integralUpdateHState(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("intellSendMessage")
    Observable<Object> intellSendMessage(@FieldMap Map<String, Object> map);

    /**
     * A GET with no inputs that emits a String. checkIsLsPay and outStayCheckIsLsPay are the form
     * posts that emit LeSuaObject.
     */
    @GET("isLeSuaPay")
    Observable<String> isLeSuaPay();

    @FormUrlEncoded
    @POST("levelSheetDetail")
    Observable<MemberDetailBean> levelSheetDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("listCustomerLevelSheetPage")
    Observable<MemberListBean> listCustomerLevelSheetPage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("listGoodsLocationDataAppPage")
    Observable<GoodsSelectLocationBean> listGoodsLocationDataAppPage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("listOldBillSheetPage")
    Observable<MaintenanceHistoryListObject> listOldBillSheetPage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("listOtherInOutSheetDetail")
    Observable<OrderDetailObject> listOtherInOutSheetDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("listOtherInOutSheetPage")
    Observable<EntryOrderListObject> listOtherInOutSheetPage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("listOutSheetPage")
    Observable<EntryOrderListObject> listOutSheetPage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("listSubStorageRoomQtyAppPage")
    Observable<StorageRoomBean> listSubStorageRoomQtyAppPage(@FieldMap Map<String, Object> map);

    /**
     * Emits LoginBean, as phoneLogin does. The map travels in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<LoginBean> login(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("operateOrderComplate")
    Observable<Object> operateOrderComplate(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("operateSettleGiveCoupon")
    Observable<Object> operateSettleGiveCoupon(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orgInfoList")
    Observable<ArrayList<OrgInfoBean>> orgInfoList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("otherInOutSheetAllTypeList")
    Observable<ArrayList<InOutTypeObject>> otherInOutSheetAllTypeList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("outStayCheckIsLsPay")
    Observable<LeSuaObject> outStayCheckIsLsPay(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("partsMallStaffDetail")
    Observable<MallStaffDetailObject> partsMallStaffDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("paymentBill")
    Observable<CheckPaymentObject> paymentBill(@FieldMap Map<String, Object> map);

    /**
     * Unlike paymentBill and paymentBillDetail around it, this emits Object.
     */
    @FormUrlEncoded
    @POST("paymentBillClose")
    Observable<Object> paymentBillClose(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("paymentBillDetail")
    Observable<CheckPaymentObject> paymentBillDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("paymentList")
    Observable<CheckPaymentObject> paymentList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("phoneCode")
    Observable<Object> phoneCode(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("phoneLogin")
    Observable<LoginBean> phoneLogin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("print")
    Observable<PrintBean> print(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("query4SPrice")
    Observable<List<GoodsList4SPrice>> query4SPrice(@FieldMap Map<String, Object> map);

    @GET("queryAvailable")
    Observable<AvailableBean> queryAvailable();

    @FormUrlEncoded
    @POST("queryByCode")
    Observable<QueryIntegralBean> queryByCode(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryCardListByCustomerId")
    Observable<ArrayList<CardInfoObject>> queryCardListByCustomerId(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryCheckoutStayInSheetDetailApp")
    Observable<AccountsReceivableDetailsBean> queryCheckoutStayInSheetDetailApp(@FieldMap Map<String, Object> map);

    /**
     * One of six calls, with queryPurchaseUsersV2, queryReceptionUsersV2,
     * queryUserListByShopIDMarketingV2, queryVisitUserListV2 and queryWorkUsersV2, that post a
     * form map and emit a List of QueryUserBean.
     */
    @FormUrlEncoded
    @POST("queryCheckUserV2")
    Observable<List<QueryUserBean>> queryCheckUserV2(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryCustomerLevelByCusID")
    Observable<CustomerLevelBean> queryCustomerLevelByCusID(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryCustomerLevelSheet")
    Observable<MemberSettleBean> queryCustomerLevelSheet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryDepositSheetId")
    Observable<String> queryDepositSheetId(@FieldMap Map<String, Object> map);

    @Streaming
    @GET
    Observable<ResponseBody> queryDownloadFile(@Url String url);

    /**
     * ZycGoodsIntellObject is the reply of this call and of queryZycGoodsIntellOrderAdd,
     * queryZycGoodsIntellReturnAdd, queryZycGoodsPick and queryZycGoodsReturn.
     */
    @FormUrlEncoded
    @POST("queryErpGoodsIntellOrderAdd")
    Observable<ZycGoodsIntellObject> queryErpGoodsIntellOrderAdd(@FieldMap Map<String, Object> map);

    /**
     * Emits an ArrayList of OrderGoodObject, as queryOrderGoodsInfoByGoodsCode does.
     */
    @FormUrlEncoded
    @POST("queryGoodsInfoByErpID")
    Observable<ArrayList<OrderGoodObject>> queryGoodsInfoByErpID(@FieldMap Map<String, Object> map);

    /**
     * verification emits the same IntegralGoodsDetailsBean.
     */
    @FormUrlEncoded
    @POST("queryIntegralGoodsById")
    Observable<IntegralGoodsDetailsBean> queryIntegralGoodsById(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryIsCheck")
    Observable<String> queryIsCheck(@FieldMap Map<String, Object> map);

    /**
     * Unlike queryByCode and queryIntegralGoodsById, which post form maps, this takes a
     * caller-built RequestBody.
     */
    @POST("queryJiKeCode")
    Observable<JiKeExchangeBean> queryJiKeCode(@Body RequestBody body);

    @FormUrlEncoded
    @POST("queryMaintenanceManagerSumApp")
    Observable<MaintenanceManagerSumObject> queryMaintenanceManagerSumApp(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryMallCategoryAll")
    Observable<List<MallCategoryAllBean>> queryMallCategoryAll(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryMessageSheetType")
    Observable<JpushBean> queryMessageSheetType(@FieldMap Map<String, Object> map);

    @GET("queryNewVersion")
    Observable<NewVersionUpdateBean> queryNewVersion();

    @FormUrlEncoded
    @POST("queryOperateAddCustomer")
    Observable<Object> queryOperateAddCustomer(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateCustomerAddCar")
    Observable<Object> queryOperateCustomerAddCar(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateCustomerSign")
    Observable<Object> queryOperateCustomerSign(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateIsCanCheckout")
    Observable<OperateOrderIsCanCheckOutBean> queryOperateIsCanCheckout(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateOrderCancel")
    Observable<Object> queryOperateOrderCancel(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateProcureLaidup")
    Observable<Object> queryOperateProcureLaidup(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateProcureOrderCounterSettle")
    Observable<Object> queryOperateProcureOrderCounterSettle(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateVIPPassword")
    Observable<Object> queryOperateVIPPassword(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOrderGoodsInfoByGoodsCode")
    Observable<ArrayList<OrderGoodObject>> queryOrderGoodsInfoByGoodsCode(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOrderSelectGoods")
    Observable<OrderGoodListObject> queryOrderSelectGoods(@FieldMap Map<String, Object> map);

    /**
     * Object reply. queryPartsCartGoodsCount and queryPartsCartGoodsList emit
     * PartsCartGoodsCountBean and a List of PartsCartGoodsListBean.
     */
    @FormUrlEncoded
    @POST("queryPartsAddCart")
    Observable<Object> queryPartsAddCart(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryPartsCartGoodsCount")
    Observable<PartsCartGoodsCountBean> queryPartsCartGoodsCount(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryPartsCartGoodsList")
    Observable<List<PartsCartGoodsListBean>> queryPartsCartGoodsList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryPartsMallAddOrder")
    Observable<PartsMallAddOrderBean> queryPartsMallAddOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryPartsMallClearMethod")
    Observable<List<CollectMoneyAccountObject>> queryPartsMallClearMethod(@FieldMap Map<String, Object> map);

    @GET("queryPartsMallConfirmOrderDefaultAddress")
    Observable<PartsMallConfirmOrderDefaultAddressBean> queryPartsMallConfirmOrderDefaultAddress();

    @FormUrlEncoded
    @POST("queryPartsMallConfirmOrderDelOrUpdate")
    Observable<Object> queryPartsMallConfirmOrderDelOrUpdate(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryPartsMallGoodsListType")
    Observable<List<PartsMallGoodsListTypeBean>> queryPartsMallGoodsListType(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryPartsMallOrderAgain")
    Observable<PartsMallOrderAgainBean> queryPartsMallOrderAgain(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryPartsMallOrderNowBuy")
    Observable<PartsMallConfirmOrderBean> queryPartsMallOrderNowBuy(@FieldMap Map<String, Object> map);

    /**
     * Emits ChoseRolesBean items, as queryUserListByShopIDMarketing does. Both are GETs with no
     * arguments.
     */
    @GET("queryPartsMallRoles")
    Observable<List<ChoseRolesBean>> queryPartsMallRoles();

    /**
     * Emits StoreBean items, the same type storeList emits.
     */
    @GET("queryPartsMallShopShopSetting")
    Observable<List<StoreBean>> queryPartsMallShopShopSetting();

    @FormUrlEncoded
    @POST("queryPartsMallStaffAccount")
    Observable<Object> queryPartsMallStaffAccount(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryPartsMallStaffAdd")
    Observable<Object> queryPartsMallStaffAdd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryPartsMallStaffList")
    Observable<PersonnelManagementBean> queryPartsMallStaffList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryPartsMallStaffUpdate")
    Observable<Object> queryPartsMallStaffUpdate(@FieldMap Map<String, Object> map);

    /**
     * Emits PartsMallVINMoreCarModelBean, a different type from the
     * OperateVINMoreCarModelChangeBean of queryOperateVINMoreCarModelChange, which HomeFragment
     * uses for its VIN lookup.
     */
    @FormUrlEncoded
    @POST("queryPartsMallVINMoreCarModel")
    Observable<List<PartsMallVINMoreCarModelBean>> queryPartsMallVINMoreCarModel(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryPayeeCode")
    Observable<QueryPayeeCodeObject> queryPayeeCode(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryPurchaseUsersV2")
    Observable<List<QueryUserBean>> queryPurchaseUsersV2(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryReceptionUsersV2")
    Observable<List<QueryUserBean>> queryReceptionUsersV2(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryRepaymentHistory")
    Observable<ArrayList<AccountsReceivableHistoryBean>> queryRepaymentHistory(@FieldMap Map<String, Object> map);

    /**
     * id is sent as a query value, and a null id is left out of the URL.
     */
    @GET("queryShopAddress")
    Observable<List<ShopSettingAddressBean>> queryShopAddress(@Query("id") String id);

    @GET("queryShopList")
    Observable<List<ShopListBean>> queryShopList();

    /**
     * Emits plain strings in an ArrayList.
     */
    @GET("queryShopPlateNumber")
    Observable<ArrayList<String>> queryShopPlateNumber();

    @GET("queryShopShift")
    Observable<ShopShiftBean> queryShopShift();

    @FormUrlEncoded
    @POST("queryStayInUnitList")
    Observable<ArrayList<OperateRepairSourceBean>> queryStayInUnitList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryTransferSheetList")
    Observable<TransferSheetBean> queryTransferSheetList(@FieldMap Map<String, Object> map);

    @GET("queryUserListByShopIDMarketing")
    Observable<List<ChoseRolesBean>> queryUserListByShopIDMarketing();

    @FormUrlEncoded
    @POST("queryUserListByShopIDMarketingV2")
    Observable<List<QueryUserBean>> queryUserListByShopIDMarketingV2(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryVisitDetailApp")
    Observable<VisitDetailsBean> queryVisitDetailApp(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryVisitUserListV2")
    Observable<List<QueryUserBean>> queryVisitUserListV2(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryWorkUsersV2")
    Observable<List<QueryUserBean>> queryWorkUsersV2(@FieldMap Map<String, Object> map);

    /**
     * The Znc and Zyc forms of this history call emit the same List of ZycGoodsHistoryListObject.
     */
    @FormUrlEncoded
    @POST("queryZncGoodsIntellHistory")
    Observable<List<ZycGoodsHistoryListObject>> queryZncGoodsIntellHistory(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryZycGoodsCategoryList")
    Observable<ZycGoodsCategoryObject> queryZycGoodsCategoryList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryZycGoodsIntellHistory")
    Observable<List<ZycGoodsHistoryListObject>> queryZycGoodsIntellHistory(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryZycGoodsIntellOrderAdd")
    Observable<ZycGoodsIntellObject> queryZycGoodsIntellOrderAdd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryZycGoodsIntellReturnAdd")
    Observable<ZycGoodsIntellObject> queryZycGoodsIntellReturnAdd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryZycGoodsList")
    Observable<ZycGoodsObject> queryZycGoodsList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryZycGoodsPick")
    Observable<ZycGoodsIntellObject> queryZycGoodsPick(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryZycGoodsReturn")
    Observable<ZycGoodsIntellObject> queryZycGoodsReturn(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("quotationClose")
    Observable<Object> quotationClose(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("quotationDetail")
    Observable<SalesPreOrderDetailBean> quotationDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("quotationList")
    Observable<SalesPreOrderBean> quotationList(@FieldMap Map<String, Object> map);

    /**
     * Emits InsuranceBillObject, as updateStateStore does.
     */
    @FormUrlEncoded
    @POST("reservationConfirm")
    Observable<InsuranceBillObject> reservationConfirm(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("returnSheet")
    Observable<MaintenanceReturnOrderObject> returnSheet(@FieldMap Map<String, Object> map);

    /**
     * revokeCardPrePaidBuy, revokeCardTimesBuy, voidCardPrePaidBuy and voidCardTimesBuy are
     * separate paths with the same form-map shape and Object reply, so calling the wrong one still
     * compiles.
     */
    @FormUrlEncoded
    @POST("revokeCardPrePaidBuy")
    Observable<Object> revokeCardPrePaidBuy(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("revokeCardTimesBuy")
    Observable<Object> revokeCardTimesBuy(@FieldMap Map<String, Object> map);

    @POST("saveCertificateVerify")
    Observable<Object> saveCertificateVerify(@Body RequestBody body);

    @FormUrlEncoded
    @POST("saveCheckoutStayInSheetRepaymentApp")
    Observable<Object> saveCheckoutStayInSheetRepaymentApp(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("saveCustomerLevelSheet")
    Observable<MemberSaveBean> saveCustomerLevelSheet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("saveCustomerLevelSheetBuy")
    Observable<Object> saveCustomerLevelSheetBuy(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("saveIncomeExpenses")
    Observable<IncomeExpensesSaveObject> saveIncomeExpenses(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("saveInventoryFlowSheet")
    Observable<Object> saveInventoryFlowSheet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("saveOperateOrderSettle")
    Observable<Object> saveOperateOrderSettle(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("savePurchaseTemplate")
    Observable<Object> savePurchaseTemplate(@FieldMap Map<String, Object> map);

    /**
     * Takes a caller-built RequestBody and emits a String. No form encoding applies, so the media
     * type is whatever the caller set on the body.
     */
    @POST("saveTireDeposit")
    Observable<String> saveTireDeposit(@Body RequestBody body);

    @FormUrlEncoded
    @POST("saveVisitQuestionnaireApp")
    Observable<Object> saveVisitQuestionnaireApp(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("sendUseCardSms")
    Observable<Object> sendUseCardSms(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("settlePayInfo")
    Observable<List<OperateAntiSettlePayObject>> settlePayInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("settleUnitList")
    Observable<ArrayList<SettleChooseUnitObject>> settleUnitList(@FieldMap Map<String, Object> map);

    @GET("storeList")
    Observable<List<StoreBean>> storeList();

    @GET("tireDepositPull")
    Observable<Object> tireDepositPull(@Query("id") String id);

    @GET("unionTranferHandleUser")
    Observable<List<PickingPersonBean>> unionTranferHandleUser();

    @FormUrlEncoded
    @POST("updateBatchStayInMoney")
    Observable<Object> updateBatchStayInMoney(@FieldMap Map<String, Object> map);

    @POST("updateCarState")
    Observable<Object> updateCarState(@Body RequestBody body);

    @FormUrlEncoded
    @POST("updateStateStore")
    Observable<InsuranceBillObject> updateStateStore(@FieldMap Map<String, Object> map);

    /**
     * Same order_sn query key as editStorage, but the data goes as form fields instead of a raw
     * body.
     */
    @FormUrlEncoded
    @POST("updateStorage")
    Observable<Object> updateStorage(@Query("order_sn") String order_sn, @FieldMap Map<String, Object> map);

    /**
     * Multipart: each MultipartBody.Part in the list becomes one part of the body, carrying its
     * own name and headers. The reply is a List of String. An empty list leaves OkHttp's multipart
     * builder with no parts, and its build throws.
     */
    @Multipart
    @POST("uploadFiles")
    Observable<List<String>> uploadFiles(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("uploadFileVoice")
    Observable<String> uploadFileVoice(@Part MultipartBody.Part part);

    @FormUrlEncoded
    @POST("verification")
    Observable<IntegralGoodsDetailsBean> verification(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("VerifySms")
    Observable<Object> VerifySms(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("visitSheetTransmitApp")
    Observable<Object> visitSheetTransmitApp(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("voidCardPrePaidBuy")
    Observable<Object> voidCardPrePaidBuy(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("voidCardTimesBuy")
    Observable<Object> voidCardTimesBuy(@FieldMap Map<String, Object> map);

    @GET("warehouseList")
    Observable<List<WarehouseObject>> warehouseList();

    @POST("writeOffState")
    Observable<Object> writeOffState(@Body RequestBody body);

    // ---- m09 goods & stock ----

    @FormUrlEncoded
    @POST("queryOperateGoodsList")
    Observable<OperateGoodsListBean> queryOperateGoodsList(@FieldMap Map<String, Object> map);

    /**
     * Emits bare OperateGoodsListBean.ItemsBean rows, the inner type of the page that
     * queryOperateGoodsList emits, so scan results and list pages hold the same row type.
     */
    @FormUrlEncoded
    @POST("queryOperateGoodsScan")
    Observable<List<OperateGoodsListBean.ItemsBean>> queryOperateGoodsScan(@FieldMap Map<String, Object> map);

    @GET("queryOperateRepairOrderBusinessType")
    Observable<List<OperateRepairOrderBusinessTypeBean>> queryOperateRepairOrderBusinessType();

    @FormUrlEncoded
    @POST("queryOperateGoodsDetails")
    Observable<OperateGoodsDetailsBean> queryOperateGoodsDetails(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryGoodsPrice")
    Observable<OperateGoodsPriceBean> queryGoodsPrice(@FieldMap Map<String, Object> map);

    @GET("queryGoodsUnitsList")
    Observable<List<OperateGoodUnitBean>> queryGoodsUnitsList();

    /**
     * A GET with no arguments that emits OperateProcureWarehouseBean items.
     * queryPurchaseMarketingStorages posts a map and emits the same element type.
     */
    @GET("queryOperateProcureWarehouse")
    Observable<List<OperateProcureWarehouseBean>> queryOperateProcureWarehouse();

    /**
     * Emits OperateProcureSelectGoodsBean.ItemsBean rows, as urgentGoodByCode does.
     */
    @FormUrlEncoded
    @POST("getGoodsLocationByIds")
    Observable<List<OperateProcureSelectGoodsBean.ItemsBean>> getGoodsLocationByIds(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateSupplierList")
    Observable<OperateSupplierListBean> queryOperateSupplierList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("urgentGoodByCode")
    Observable<List<OperateProcureSelectGoodsBean.ItemsBean>> urgentGoodByCode(@FieldMap Map<String, Object> map);

    /**
     * queryCategorysOneList takes no input, while queryCategorysTwoList and queryCategorysByName
     * post a map. All three emit OperateGoodsTypeBean lists.
     */
    @GET("queryCategorysOneList")
    Observable<List<OperateGoodsTypeBean>> queryCategorysOneList();

    @FormUrlEncoded
    @POST("queryCategorysTwoList")
    Observable<List<OperateGoodsTypeBean>> queryCategorysTwoList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryCategorysByName")
    Observable<List<OperateGoodsTypeBean>> queryCategorysByName(@FieldMap Map<String, Object> map);
    // ---- m10 stock-take and transfers ----

    @FormUrlEncoded
    @POST("getTransferSheetDetail")
    Observable<TransferSheetDetailsBean> getTransferSheetDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("listGoodsForTransSheet")
    Observable<TransferSheetGoodsListBean> listGoodsForTransSheet(@FieldMap Map<String, Object> map);

    /**
     * Distinct from queryOrderGoodsInfoByGoodsCode and queryInventoryGoodsInfoByGoodsCode, which
     * post to other paths and emit OrderGoodObject and InventoryScanGoodsBean lists.
     */
    @FormUrlEncoded
    @POST("queryGoodsInfoByGoodsCode")
    Observable<List<TransferSheetGoodsBean>> queryGoodsInfoByGoodsCode(@FieldMap Map<String, Object> map);
    // ---- sales_finance ----

    @FormUrlEncoded
    @POST("listCheckoutStayInSheetAppPage")
    Observable<AccountsReceivableListBean> listCheckoutStayInSheetAppPage(@FieldMap Map<String, Object> map);

    /**
     * Emits OperateWorkOrderDetailsBean, the same type as queryOperateWorkOrderDetails.
     */
    @FormUrlEncoded
    @POST("unsaleOrderDetailById")
    Observable<OperateWorkOrderDetailsBean> unsaleOrderDetailById(@FieldMap Map<String, Object> map);
    // ---- presenters ----

    @GET("visitQuestionnaireListByShopIDApp")
    Observable<ArrayList<VisitQuestionBean>> visitQuestionnaireListByShopIDApp();

    /**
     * Many calls from here on take Map<String, String>, so callers must put text values only. The
     * Map<String, Object> calls accept numbers and other objects and turn each value into text.
     */
    @FormUrlEncoded
    @POST("questionnaireDetailListApp")
    Observable<ArrayList<VisitQuestionDetailsBean>> questionnaireDetailListApp(@FieldMap Map<String, String> map);

    /**
     * saveOperateCardTime and saveCardPrePaidBuy take String maps, while saveCardTimesBuySheet and
     * saveCardPrePaidSheet take Object maps. All four emit OperateCardTimeSubmitSucBean.
     */
    @FormUrlEncoded
    @POST("saveOperateCardTime")
    Observable<OperateCardTimeSubmitSucBean> saveOperateCardTime(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("saveCardPrePaidBuy")
    Observable<OperateCardTimeSubmitSucBean> saveCardPrePaidBuy(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("goodsQtyWarningList")
    Observable<OperateGoodsWarningObject> goodsQtyWarningList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("goodsQtyWarningScan")
    Observable<ArrayList<OperateGoodsWarningListObject>> goodsQtyWarningScan(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("depositBalance")
    Observable<String> depositBalance(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("depositAdd")
    Observable<Object> depositAdd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("changeComboRecord")
    Observable<ChangeRecordObject> changeComboRecord(@FieldMap Map<String, String> map);

    /**
     * Unlike changeComboRecord just above, this takes a Map<String, Object>, so a map variable
     * declared for one of them does not compile for the other.
     */
    @FormUrlEncoded
    @POST("changeCardRecord")
    Observable<ChangeCardRecordObject> changeCardRecord(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("invoiceDocumentList")
    Observable<InvoiceDocumentObject> invoiceDocumentList(@FieldMap Map<String, Object> map);

    @GET("queryOperateRepairOrderReceiver")
    Observable<List<OperateRepairOrderReceiverBean>> queryOperateRepairOrderReceiver();

    /**
     * A GET with no arguments for TranferSettingObject. getShopSetting posts a String map and
     * emits the same type.
     */
    @GET("unionTranferSetting")
    Observable<TranferSettingObject> unionTranferSetting();

    /**
     * TranferOrderObject comes back from this call, unionTranferApplyList, unionTranferApplyDetail
     * and unionTranferOrderList.
     */
    @FormUrlEncoded
    @POST("unionTranferOrderDetail")
    Observable<TranferOrderObject> unionTranferOrderDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("unionTranferBatchPrice")
    Observable<ArrayList<GoodBathcPriceObject>> unionTranferBatchPrice(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("unionTranferSave")
    Observable<String> unionTranferSave(@FieldMap Map<String, Object> map);

    /**
     * type goes into the query string and the map into the body. queryGoodsByScanCode emits the
     * same InventoryGoodObject list but takes only a String map.
     */
    @FormUrlEncoded
    @POST("querygoodByCode")
    Observable<ArrayList<InventoryGoodObject>> querygoodByCode(@Query("type") String type, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("unionTranferApplyList")
    Observable<TranferOrderObject> unionTranferApplyList(@FieldMap Map<String, Object> map);

    /**
     * Same pairing as querygoodByCode, with type in the query and the map in the body. A null type
     * is left out of the URL.
     */
    @FormUrlEncoded
    @POST("stockGoodsList")
    Observable<InventoryGoodListObject> stockGoodsList(@Query("type") String type, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("saveStockTaskSheetBasic")
    Observable<String> saveStockTaskSheetBasic(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryInventoryGoodsInfoByGoodsCode")
    Observable<ArrayList<InventoryScanGoodsBean>> queryInventoryGoodsInfoByGoodsCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getStockTakeSheetParts")
    Observable<InventoryDetailsGoodsBean> getStockTakeSheetParts(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("changeStorage")
    Observable<Object> changeStorage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("updateNumAndPrice")
    Observable<Object> updateNumAndPrice(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("deleteGoods")
    Observable<Object> deleteGoods(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("updateGoods")
    Observable<Object> updateGoods(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("saveStockTakeSheet")
    Observable<String> saveStockTakeSheet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("unionTranferApplyDetail")
    Observable<TranferOrderObject> unionTranferApplyDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("addFee")
    Observable<Object> addFee(@FieldMap Map<String, String> map);

    /**
     * unionTranferApplyInvalid, unionTranferApplySubmit and unionTranferApplyAuditRefuse share a
     * String-map shape and an Object reply. unionTranferApplySave differs by emitting a
     * TranferOrderSheetObject.
     */
    @FormUrlEncoded
    @POST("unionTranferApplyInvalid")
    Observable<Object> unionTranferApplyInvalid(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("unionTranferApplySubmit")
    Observable<Object> unionTranferApplySubmit(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("unionTranferApplyAuditRefuse")
    Observable<Object> unionTranferApplyAuditRefuse(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getShopSetting")
    Observable<TranferSettingObject> getShopSetting(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("unionTranferApplySave")
    Observable<TranferOrderSheetObject> unionTranferApplySave(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("queryGoodsByScanCode")
    Observable<ArrayList<InventoryGoodObject>> queryGoodsByScanCode(@FieldMap Map<String, String> map);

    /**
     * The lower-case out makes this path differ from unionTranferOrderOut only by case, and paths
     * are case-sensitive, so each must stay as spelled.
     */
    @FormUrlEncoded
    @POST("unionTranferOrderoutUnion")
    Observable<Object> unionTranferOrderoutUnion(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("unionTranferOrderDelete")
    Observable<Object> unionTranferOrderDelete(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("unionTranferOrderOut")
    Observable<Object> unionTranferOrderOut(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("unionTranferOrderInUnion")
    Observable<Object> unionTranferOrderInUnion(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("stockTakeSheetDetailBasic")
    Observable<InventoryDetailsBasisBean> stockTakeSheetDetailBasic(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("examineStockSheet")
    Observable<Object> examineStockSheet(@FieldMap Map<String, String> map);

    /**
     * type goes in the query string plus a form map, the same pairing as stockGoodsList and
     * querygoodByCode.
     */
    @FormUrlEncoded
    @POST("unionTranferOrderList")
    Observable<TranferOrderObject> unionTranferOrderList(@Query("type") String type, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("stockManageDetail")
    Observable<InventoryDetailObject> stockManageDetail(@FieldMap Map<String, Object> map);

    /**
     * OperateSelectStorageBean lists come from this GET, from queryStorageListByGoodIds with a
     * String map, and from unionTranferWarehouseList and unionTranferStoreList, which take no
     * arguments.
     */
    @GET("queryStorageListForAddGood")
    Observable<List<OperateSelectStorageBean>> queryStorageListForAddGood();

    @FormUrlEncoded
    @POST("queryStorageListByGoodIds")
    Observable<List<OperateSelectStorageBean>> queryStorageListByGoodIds(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("addFastPurchaseBatch")
    Observable<Object> addFastPurchaseBatch(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("purchaseReturnSettle")
    Observable<Object> purchaseReturnSettle(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("repairPickList")
    Observable<OperateWorkOrderRepairListBean> repairPickList(@FieldMap Map<String, Object> map);

    /**
     * This call and the Return form below emit the same PartsMallSalesOrderWarehouseDetailsBean.
     */
    @FormUrlEncoded
    @POST("queryPartsMallSalesOrderWarehouseDetails")
    Observable<PartsMallSalesOrderWarehouseDetailsBean> queryPartsMallSalesOrderWarehouseDetails(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryPartsMallSalesReturnOrderWarehouseDetails")
    Observable<PartsMallSalesOrderWarehouseDetailsBean> queryPartsMallSalesReturnOrderWarehouseDetails(@FieldMap Map<String, Object> map);

    /**
     * saleOutBound and saleInBound share the form-map shape and Object reply.
     */
    @FormUrlEncoded
    @POST("saleOutBound")
    Observable<Object> saleOutBound(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("saleInBound")
    Observable<Object> saleInBound(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("subregions")
    Observable<ArrayList<String>> subregions(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("changeStorageLocation")
    Observable<Object> changeStorageLocation(@FieldMap Map<String, Object> map);

    /**
     * The path is queryGoodsBycode, a separate path from queryGoodsByScanCode and
     * queryGoodsInfoByGoodsCode, and it emits PurchaseMoneyRateObject.
     */
    @FormUrlEncoded
    @POST("queryGoodsBycode")
    Observable<PurchaseMoneyRateObject> queryGoodsBycode(@FieldMap Map<String, Object> map);

    /**
     * purchasDetail, purchasList, purchasReturnList and purchasQs all begin with purchas, while
     * purchaseLaid uses purchase. Each must match its annotation text exactly.
     */
    @FormUrlEncoded
    @POST("purchasDetail")
    Observable<PurchaseDetailObject> purchasDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("purchaseLaid")
    Observable<Object> purchaseLaid(@FieldMap Map<String, Object> map);

    /**
     * purchasList and purchasReturnList emit the same ArrayList of PurchaseListObject.
     */
    @FormUrlEncoded
    @POST("purchasList")
    Observable<ArrayList<PurchaseListObject>> purchasList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("purchasReturnList")
    Observable<ArrayList<PurchaseListObject>> purchasReturnList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("purchasQs")
    Observable<PurchasObject> purchasQs(@FieldMap Map<String, Object> map);

    /**
     * Emits PartsMallPayObject, as partsMallPayObject does.
     */
    @FormUrlEncoded
    @POST("quotationPartsMallBalance")
    Observable<PartsMallPayObject> quotationPartsMallBalance(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("partsMallPayObject")
    Observable<PartsMallPayObject> partsMallPayObject(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("dmsCashOutCib")
    Observable<PartsMallPayBean> dmsCashOutCib(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("paymentResult")
    Observable<Object> paymentResult(@FieldMap Map<String, Object> map);

    /**
     * quotationOrderPayCancel takes the same map shape but emits Object.
     */
    @FormUrlEncoded
    @POST("quotationOrderPayApply")
    Observable<PaymentResultObject> quotationOrderPayApply(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderPayApply")
    Observable<PaymentResultObject> orderPayApply(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("quotationOrderPayCancel")
    Observable<Object> quotationOrderPayCancel(@FieldMap Map<String, Object> map);

    @GET("getUserAppVoiceMsg")
    Observable<List<UsrAppVoiceObject>> getUserAppVoiceMsg();

    @FormUrlEncoded
    @POST("addOrEditUserAppVoiceMsg")
    Observable<Object> addOrEditUserAppVoiceMsg(@FieldMap Map<String, Object> map);

    /**
     * Emits an ArrayList of OperateDepositListObject, the same as queryOperateDepositList.
     */
    @FormUrlEncoded
    @POST("queryOperateAdvanceList")
    Observable<ArrayList<OperateDepositListObject>> queryOperateAdvanceList(@FieldMap Map<String, Object> map);

    /**
     * type is the only input and is sent in the query string. The reply is a String.
     */
    @GET("reportUrl")
    Observable<String> reportUrl(@Query("type") String type);

    @FormUrlEncoded
    @POST("confirmWorking")
    Observable<Object> confirmWorking(@FieldMap Map<String, String> map);

    /**
     * type goes in the query string and the map as form fields; the reply is
     * OperateCheckPushObject.
     */
    @FormUrlEncoded
    @POST("weChatPresentation")
    Observable<OperateCheckPushObject> weChatPresentation(@Query("type") String type, @FieldMap Map<String, Object> map);

    @GET("getMiniAppOriginalID")
    Observable<AppOriginalIDBean> getMiniAppOriginalID();

    @FormUrlEncoded
    @POST("getAdvanceOrderList")
    Observable<AdvanceOrderListObject> getAdvanceOrderList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("salesPromotionSubmit")
    Observable<Object> salesPromotionSubmit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("salesPromontionDelteOrder")
    Observable<Object> salesPromontionDelteOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("pointConvertGoodList")
    Observable<PointConvertObject> pointConvertGoodList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderVeifyRecord")
    Observable<OrderVerifyRecoedObject> orderVeifyRecord(@FieldMap Map<String, Object> map);

    @GET("orderVeifyRecordUser")
    Observable<ArrayList<PickingPersonBean>> orderVeifyRecordUser();

    // also called outside these presenters (same name and type); drop any one another section declares

    @GET("queryOperatePayMethod")
    Observable<List<OperatePayMethodBean>> queryOperatePayMethod();

    /**
     * Same reply type as queryOperatePayMethod; only the path differs.
     */
    @GET("queryOperatePayMethodOut")
    Observable<List<OperatePayMethodBean>> queryOperatePayMethodOut();

    @FormUrlEncoded
    @POST("queryOperateCarCustomerDetails")
    Observable<OperateCarCustomerDetailsBean> queryOperateCarCustomerDetails(@FieldMap Map<String, Object> map);

    @GET("unionTranferWarehouseList")
    Observable<List<OperateSelectStorageBean>> unionTranferWarehouseList();

    @GET("unionTranferStoreList")
    Observable<List<OperateSelectStorageBean>> unionTranferStoreList();

    @FormUrlEncoded
    @POST("queryOperateDepositList")
    Observable<ArrayList<OperateDepositListObject>> queryOperateDepositList(@FieldMap Map<String, Object> map);

    // ---- start ----

    @GET("queryOperateTodayData")
    Observable<OperateTodayDataBean> queryOperateTodayData();

    @GET("billWorkCount")
    Observable<OperateConstructObject> billWorkCount();

    @FormUrlEncoded
    @POST("queryOperateMyWorkApply")
    Observable<List<OperateMyWorkApplyBean>> queryOperateMyWorkApply(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateOldCustomerBean")
    Observable<OperateOldCustomerBean> queryOperateOldCustomerBean(@FieldMap Map<String, Object> map);

    // ---- cards ----

    @FormUrlEncoded
    @POST("queryOperateCardCarList")
    Observable<List<com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean>> queryOperateCardCarList(@FieldMap Map<String, Object> map);

    /**
     * The fully qualified OperateCarDetailsBean is the same class as the imported one, which
     * queryCustomerMoney also emits.
     */
    @FormUrlEncoded
    @POST("queryOperateCarDetails")
    Observable<com.quanovo.chejiandan.bean.OperateCarDetailsBean> queryOperateCarDetails(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateRepairCardPreDetail")
    Observable<com.quanovo.chejiandan.bean.OperateRepairCardPrePaidBuyDetailBean> queryOperateRepairCardPreDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateRepairCardTimeDetail")
    Observable<com.quanovo.chejiandan.bean.OperateRepairCardTimeDetailBean> queryOperateRepairCardTimeDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateCardTimeContentList")
    Observable<List<com.quanovo.chejiandan.bean.OperateCardTimeContentListBean>> queryOperateCardTimeContentList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("saveCardTimesBuySheet")
    Observable<com.quanovo.chejiandan.bean.OperateCardTimeSubmitSucBean> saveCardTimesBuySheet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("saveCardPrePaidSheet")
    Observable<com.quanovo.chejiandan.bean.OperateCardTimeSubmitSucBean> saveCardPrePaidSheet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryCustomerCarList")
    Observable<List<com.quanovo.chejiandan.bean.OperateCustomerCarListBean>> queryCustomerCarList(@FieldMap Map<String, Object> map);

    @GET("queryOperateSaleUsers")
    Observable<List<com.quanovo.chejiandan.bean.OperateSaleUsersBean>> queryOperateSaleUsers();

    @FormUrlEncoded
    @POST("queryOperateCardmoneyList")
    Observable<List<com.quanovo.chejiandan.bean.OperateCardMoneyBean>> queryOperateCardmoneyList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateCardTimeList")
    Observable<List<com.quanovo.chejiandan.bean.OperateCardTimeListBean>> queryOperateCardTimeList(@FieldMap Map<String, Object> map);

    /**
     * Emits OperateRepairOrderCarListBean rows, as queryOperateCardCarList does.
     */
    @FormUrlEncoded
    @POST("carChangeCustomerList")
    Observable<List<com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean>> carChangeCustomerList(@FieldMap Map<String, Object> map);
    // ---- customers and cars ----

    @FormUrlEncoded
    @POST("queryOperateAddCar")
    Observable<List<OperateAddCarBean>> queryOperateAddCar(@FieldMap Map<String, Object> map);

    /**
     * GETs with no arguments, such as this one and queryOperateCarType, send an identical request
     * line every time.
     */
    @GET("queryOperateCarColor")
    Observable<List<OperateCarColorBean>> queryOperateCarColor();

    @GET("queryOperateCarType")
    Observable<List<OperateCarTypeBean>> queryOperateCarType();

    @FormUrlEncoded
    @POST("queryOperateCustomerExist")
    Observable<OperateCustomerExistBean> queryOperateCustomerExist(@FieldMap Map<String, Object> map);

    /**
     * HomeFragment posts vin and type here and handles zero, one or several models. An empty list
     * arrives as an ordinary onNext value.
     */
    @FormUrlEncoded
    @POST("queryOperateVINMoreCarModelChange")
    Observable<List<OperateVINMoreCarModelChangeBean>> queryOperateVINMoreCarModelChange(@FieldMap Map<String, Object> map);

    /**
     * This call and the two customer forms below all emit OperateHistoryProjectListBean.
     */
    @FormUrlEncoded
    @POST("queryOperateHistoryProjectList")
    Observable<OperateHistoryProjectListBean> queryOperateHistoryProjectList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateCustomerHistoryProjectList")
    Observable<OperateHistoryProjectListBean> queryOperateCustomerHistoryProjectList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateCustomerOldHistoryProjectList")
    Observable<OperateHistoryProjectListBean> queryOperateCustomerOldHistoryProjectList(@FieldMap Map<String, Object> map);

    /**
     * queryInsurerList emits the same List of OperateInsurerBean from another path.
     */
    @FormUrlEncoded
    @POST("queryOperateInsurer")
    Observable<List<OperateInsurerBean>> queryOperateInsurer(@FieldMap Map<String, Object> map);

    /**
     * Shares OperateCustomerSaleUsersObject lists with querySaleUsers.
     */
    @FormUrlEncoded
    @POST("queryCustomerInfoSearch")
    Observable<List<OperateCustomerSaleUsersObject>> queryCustomerInfoSearch(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("querySaleUsers")
    Observable<List<OperateCustomerSaleUsersObject>> querySaleUsers(@FieldMap Map<String, Object> map);

    @GET("queryOperateAdviser")
    Observable<List<OperateAdviserBean>> queryOperateAdviser();

    @GET("queryOperateCustomerRank")
    Observable<List<OperateCustomerRankBean>> queryOperateCustomerRank();

    @GET("queryOperateCustomerSource")
    Observable<List<OperateCustomerSourceBean>> queryOperateCustomerSource();

    @GET("queryOperateCustomerUnit")
    Observable<List<OperateCustomerUnitBean>> queryOperateCustomerUnit();

    @FormUrlEncoded
    @POST("queryOperateCustomerDetails")
    Observable<OperateCustomerDetailsBean> queryOperateCustomerDetails(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateStoredList")
    Observable<List<OperateStoredListBean>> queryOperateStoredList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateTimesCountDetails")
    Observable<List<OperateTimesCountDetailsBean>> queryOperateTimesCountDetails(@FieldMap Map<String, Object> map);

    // ---- purchasing ----




    @FormUrlEncoded
    @POST("queryPurchaseMarketingStorages")
    Observable<List<OperateProcureWarehouseBean>> queryPurchaseMarketingStorages(@FieldMap Map<String, Object> map);

    /**
     * Emits an ArrayList of OperatePurchaseLaidObject, while queryPurchaseMarketingStorages just
     * above emits OperateProcureWarehouseBean items.
     */
    @FormUrlEncoded
    @POST("queryOperateProcureGoods")
    Observable<ArrayList<OperatePurchaseLaidObject>> queryOperateProcureGoods(@FieldMap Map<String, Object> map);

    // ---- m07 maintenance orders ----

    @FormUrlEncoded
    @POST("queryOperateAddRepairOrder")
    Observable<OperateAddRepairOrderBean> queryOperateAddRepairOrder(@FieldMap Map<String, Object> map);

    /**
     * Emits OperateAddRepairOrderBean, like queryOperateAddRepairOrder, so add and update replies
     * use the same bean.
     */
    @FormUrlEncoded
    @POST("queryOperateUpdateRepairOrder")
    Observable<OperateAddRepairOrderBean> queryOperateUpdateRepairOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateRepairOrderDetails")
    Observable<OperateRepairDetailsOrderBean> queryOperateRepairOrderDetails(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryCustomerMoney")
    Observable<OperateCarDetailsBean> queryCustomerMoney(@FieldMap Map<String, Object> map);

    @GET("queryOperateRepairOrderBuilderList")
    Observable<OperateRepairOrderBuilderListBean> queryOperateRepairOrderBuilderList();

    /**
     * Emits the same List of OperateSelectGoodsBean.ItemsBean as queryOperateSelectGoodsList.
     */
    @FormUrlEncoded
    @POST("operateGoodByCode")
    Observable<List<OperateSelectGoodsBean.ItemsBean>> operateGoodByCode(@FieldMap Map<String, Object> map);

    /**
     * Emits bare OperateProjectListBean.ItemsBean rows rather than the OperateProjectListBean
     * wrapper.
     */
    @FormUrlEncoded
    @POST("queryOperateSelectProjectList")
    Observable<List<OperateProjectListBean.ItemsBean>> queryOperateSelectProjectList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateSelectGoodsList")
    Observable<List<OperateSelectGoodsBean.ItemsBean>> queryOperateSelectGoodsList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateServicePackageList")
    Observable<OperateServicePackageListBean> queryOperateServicePackageList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateServicePackageConvert")
    Observable<List<OperateServicePackageConvertBean>> queryOperateServicePackageConvert(@FieldMap Map<String, Object> map);

    /**
     * The two calls differ in shape: this one emits a single OperateSelectVipBean2, while
     * queryOperateSelectVIPChild emits a List of OperateSelectVipChildBean.
     */
    @FormUrlEncoded
    @POST("queryOperateSelectVIPGroup")
    Observable<OperateSelectVipBean2> queryOperateSelectVIPGroup(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateSelectVIPChild")
    Observable<List<OperateSelectVipChildBean>> queryOperateSelectVIPChild(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryLocalCardTimes")
    Observable<OperateSelectVipObject> queryLocalCardTimes(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateWorkOrderDetails")
    Observable<OperateWorkOrderDetailsBean> queryOperateWorkOrderDetails(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateOrderCanComplate")
    Observable<OperateOrderCanCompleteBean> queryOperateOrderCanComplate(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateOrderSettleInitData")
    Observable<OperateRepairOrderSettleInitDataBean> queryOperateOrderSettleInitData(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getCacheDataDetail")
    Observable<SettlementCacheDataDetailObject> getCacheDataDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getCouponCount")
    Observable<CouponNumberObject> getCouponCount(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("operateSettleCouponList")
    Observable<ArrayList<OperateSettleCouponObject>> operateSettleCouponList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateCardList")
    Observable<RepairStoreValueCardObject> queryOperateCardList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getCouponData")
    Observable<CouponObject> getCouponData(@FieldMap Map<String, Object> map);

    /**
     * Posts a form map and emits an ArrayList of CouponItemObject, the same result as the GET
     * queryCouponList with its queryKey value.
     */
    @FormUrlEncoded
    @POST("couponVerification")
    Observable<ArrayList<CouponItemObject>> couponVerification(@FieldMap Map<String, Object> map);

    @GET("queryCouponList")
    Observable<ArrayList<CouponItemObject>> queryCouponList(@Query("queryKey") String queryKey);

    @GET("queryCouponCustomInfo")
    Observable<CustomDetailObject> queryCouponCustomInfo(@Query("customCode") String customCode);
    // ---- mall ----
    @FormUrlEncoded
    @POST("queryPartsMallGoodsList")
    Observable<PartsMallGoodsListBean> queryPartsMallGoodsList(@FieldMap Map<String, Object> map);

    /**
     * Emits ZycGoodsItemObject rows directly, while queryPartsMallGoodsList just above emits one
     * PartsMallGoodsListBean.
     */
    @FormUrlEncoded
    @POST("queryPartsMallGoods")
    Observable<List<ZycGoodsItemObject>> queryPartsMallGoods(@FieldMap Map<String, Object> map);

    /**
     * page and limit are ints, so both are always written into the query string as decimal text. A
     * primitive cannot be null, so neither can be left out.
     */
    @GET("queryPartsMallReceivingGoods")
    Observable<PartsMallReceivingGoodsBean> queryPartsMallReceivingGoods(@Query("page") int page, @Query("limit") int limit);

    // ---- presale ----

    @FormUrlEncoded
    @POST("queryPartsMarkingMessageList")
    Observable<PartsMallMessageListBean> queryPartsMarkingMessageList(@FieldMap Map<String, Object> map);

    // ---- points ----
    @GET("integralGoodsList")
    Observable<ArrayList<com.quanovo.chejiandan.lf.bean.integral.IntegralGoodsBean>> integralGoodsList();

    // ---- rest ----
    @GET("queryOperateInspectionList")
    Observable<List<com.quanovo.chejiandan.bean.OperateInspectionListBean>> queryOperateInspectionList();

    @FormUrlEncoded
    @POST("queryInsurerList")
    Observable<List<OperateInsurerBean>> queryInsurerList(@FieldMap Map<String, Object> map);

    /**
     * The element type is given fully qualified as OperateAddGoodsSupplierBean.
     * queryOperateSupplierList emits a single OperateSupplierListBean instead.
     */
    @FormUrlEncoded
    @POST("queryGoodsSupplierList")
    Observable<List<com.quanovo.chejiandan.bean.OperateAddGoodsSupplierBean>> queryGoodsSupplierList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateServicePackageDetails")
    Observable<List<com.quanovo.chejiandan.bean.OperateServicePackageDetailsBean>> queryOperateServicePackageDetails(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateAlwaysProject")
    Observable<List<com.quanovo.chejiandan.bean.OperateAlwaysProjectListBean>> queryOperateAlwaysProject(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("reservationProject")
    Observable<com.quanovo.chejiandan.bean.operate.OperateReservationProjectObject> reservationProject(@FieldMap Map<String, Object> map);

    // ---- stock ----
    @FormUrlEncoded
    @POST("queryBrandList")
    Observable<List<OperateAddGoodsBrandBean>> queryBrandList(@FieldMap Map<String, Object> map);

    /**
     * Emits one OperateIsBindCloudBean, while queryOperateCloudGoodBeanList after it emits an
     * OperateCloudGoodListBean. Both post form maps.
     */
    @FormUrlEncoded
    @POST("queryCloudGoodsIfBind")
    Observable<OperateIsBindCloudBean> queryCloudGoodsIfBind(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("queryOperateCloudGoodBeanList")
    Observable<OperateCloudGoodListBean> queryOperateCloudGoodBeanList(@FieldMap Map<String, Object> map);
}

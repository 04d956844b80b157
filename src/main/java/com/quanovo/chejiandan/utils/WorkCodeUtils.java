/*
 * Opens the screen for a home-page app entry by looking up the entry's name in a fixed table of
 * activity class names. The constructor stores the context weakly and stores the bean, both in
 * static fields. The static MenuCode then reads them, so the constructor must be called first, and
 * the latest constructor call applies to every caller. Names not in the table show a toast instead
 * of navigating. A few entries also get extras for their target screens.
 */
package com.quanovo.chejiandan.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.quanovo.chejiandan.bean.MineDataBean;
import com.quanovo.chejiandan.bean.OperateMyWorkApplyBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页“我的应用”入口：按应用名称打开对应页面。先用 (context, bean) 记下要打开的入口，再调 MenuCode()。
 */
public class WorkCodeUtils {

    /**
     * Prefix for the fully qualified class names below. Targets are started by name, so a renamed
     * or moved activity is not caught at compile time. It fails only when started, with
     * ActivityNotFoundException.
     */
    private static final String PKG = "com.quanovo.chejiandan.";
    /**
     * Several names map to one activity, for example 维保单 and 维修单, or 应收款 and 挂账.
     */
    private static final Map<String, String> MENUS = new HashMap<>();

    static {
        MENUS.put("维保单", PKG + "lf.ui.maintenance.MaintenanceListActivity");
        MENUS.put("维修单", PKG + "lf.ui.maintenance.MaintenanceListActivity");
        MENUS.put("客户管理", PKG + "activitys.operate.car_customer.OperateCustomerManageActivity");
        MENUS.put("历史维修", PKG + "activitys.operate.car_customer.OperateMaintenanceHistoryActivity");
        MENUS.put("领料单", PKG + "qwj.ui.operate.work_order.OperateRepairPickActivity");
        MENUS.put("轮胎寄存", PKG + "lf.ui.storagewarehouse.DepositSlipListActivity");
        MENUS.put("寄存单", PKG + "lf.ui.storagewarehouse.DepositSlipListActivity");
        MENUS.put("仓库管理", PKG + "lf.ui.storagewarehouse.StorageWarehouseManagementActivity");
        MENUS.put("商品管理", PKG + "activitys.operate.goods.OperateGoodsManageActivity");
        MENUS.put("库存预警", PKG + "qwj.ui.operate.GoodsQtyWarningActivity");
        MENUS.put("库存查询", PKG + "lf.ui.storageroom.StorageRoomQueryActivity");
        MENUS.put("货位查询", PKG + "lf.ui.goods.GoodsSelectLocationActivity");
        MENUS.put("入库单", PKG + "lf.ui.order.entry.EntryManageActivity");
        MENUS.put("其他入库", PKG + "lf.ui.order.entry.CreateEntryOrderActivity");
        MENUS.put("出库单", PKG + "lf.ui.order.out.OutManageActivity");
        MENUS.put("其他出库", PKG + "lf.ui.order.out.CreateOutOrderActivity");
        MENUS.put("盘点单", PKG + "qwj.ui.operate.inventory.InventoryBillNewActivity");
        MENUS.put("转仓单", PKG + "lf.ui.transfer.TransferSheetListActivity");
        MENUS.put("调拨单", PKG + "qwj.ui.operate.inventory.TransferOrderListActivity");
        MENUS.put("调拨申请", PKG + "qwj.ui.operate.inventory.TransferApplyListActivity");
        MENUS.put("采购开单", PKG + "activitys.operate.procure.OperateNewProcureAddOrderActivity");
        MENUS.put("智能仓采购", PKG + "qwj.ui.znc.PurchaseActivity");
        MENUS.put("采购申请", PKG + "qwj.ui.znc.PurchasingApplyActivity");
        MENUS.put("应收款", PKG + "lf.ui.accountsreceivable.AccountsReceivableListActivity");
        MENUS.put("挂账", PKG + "lf.ui.accountsreceivable.AccountsReceivableListActivity");
        MENUS.put("收支管理", PKG + "lf.ui.incomeExpenses.IncomeExpensesManageActivity");
        MENUS.put("付费会员", PKG + "lf.ui.member.MemberHistoryListActivity");
        MENUS.put("会员卡", PKG + "lf.ui.card.CardManagementListActivity");
        MENUS.put("积分兑换", PKG + "lf.ui.integral.IntegralExchangeHistoryListActivity");
        MENUS.put("扫码核销", PKG + "lf.ui.integral.ScanVerificationActivity");
        MENUS.put("三方核销", PKG + "lf.ui.verification.ThirdPartyVerificationActivity");
        MENUS.put("订单核销记录", PKG + "qwj.ui.marketing.orderverify.OrderVerifyRecoedActivity");
        MENUS.put("积分商城", PKG + "qwj.ui.points.PointConvertGoodsActivity");
        MENUS.put("客户回访", PKG + "lf.ui.visit.VisitListActivity");
        MENUS.put("销售预订单", PKG + "lf.ui.salespreorder.SalesPreOrderListActivity");
        MENUS.put("预售订单", PKG + "activitys.parts_mall.mall.AdvanceOrderListActivity");
        MENUS.put("员工管理", PKG + "qwj.ui.limit.StaffLimitManageActivity");
        MENUS.put("语音播报", PKG + "qwj.ui.SetSpeechActivity");
        MENUS.put("套餐变更记录", PKG + "qwj.ui.operate.customer.PackageChangeRecordActivity");
    }

    /**
     * Static, so it is shared by all callers and outlives the instance that set it.
     */
    private static OperateMyWorkApplyBean mBean;
    /**
     * Held weakly so a stored activity can still be garbage collected. MenuCode does nothing once
     * it is gone.
     */
    private static WeakReference<Context> mContextRef;

    public WorkCodeUtils(Context context, OperateMyWorkApplyBean bean) {
        mContextRef = new WeakReference<>(context);
        mBean = bean;
    }

    /**
     * 打开记下的入口对应的页面；没有对应页面时提示
     */
    public static void MenuCode() {
        Context mContext = mContextRef == null ? null : mContextRef.get();
        // Returns without feedback if no entry was recorded or the context has been collected.
        if (mContext == null || mBean == null) {
            return;
        }
        String className = MENUS.get(mBean.getName());
        // Any name missing from the table leads here, including a null name, because HashMap
        // returns null for it. The switch below is therefore never reached with null.
        if (className == null) {
            Toast.makeText(mContext, "该功能暂未开放", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        // Uses the stored context's package name, so the class must belong to this app.
        intent.setClassName(mContext, className);
        // 这几个页面按其它入口传来的参数显示内容
        switch (mBean.getName()) {
            case "积分商城":
                intent.putExtra("title", "积分商城").putExtra("type", "");
                break;
            case "智能仓采购":
                intent.putExtra("purType", "purchase");
                break;
            case "销售预订单":
                // Tab list for the order screen. Besides the title, only the fourth argument
                // varies: "" for 全部, and 0, 2, 3 or 4 for the others.
                ArrayList<MineDataBean> titles = new ArrayList<>();
                titles.add(new MineDataBean("", "全部", "", ""));
                titles.add(new MineDataBean("", "待确认", "", "0"));
                titles.add(new MineDataBean("", "部分确认", "", "2"));
                titles.add(new MineDataBean("", "全部确认", "", "3"));
                titles.add(new MineDataBean("", "已取消", "", "4"));
                intent.putExtra("titles", titles);
                break;
        }
        mContext.startActivity(intent);
    }
}

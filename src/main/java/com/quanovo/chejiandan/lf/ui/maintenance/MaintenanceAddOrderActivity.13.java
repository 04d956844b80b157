package com.quanovo.chejiandan.lf.ui.maintenance;

import android.os.Handler;
import android.util.Log;

import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.EventIntellectRecommendProjectBean;
import com.quanovo.chejiandan.bean.OperateGoodsIntellectRecommendBean;
import com.quanovo.chejiandan.bean.OperateProjectIntellectListBean;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBuilderListBean;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.bean.operate.InsuranceClaimObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderGoodsAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderProjectAdapter;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaintenanceAddOrderActivity extends BaseActivity {


    /**
     * Cleared while recommended rows are bulk-added and set back to true 500 ms later on the main
     * looper; loadGoodsData restores it the same way but never clears it itself.
     */
    public static boolean isChange = true;





    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;

    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;

    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();

    private String cardId = "";

    /**
     * Normalizes the given goods in place, then appends them to the goods adapter and refreshes
     * the totals.
     */
    private void loadGoodsData(List<OperateSelectGoodsBean.ItemsBean> itemsBeans) {
        for (int i = 0; i < itemsBeans.size(); i++) {
            // Without a card, any discount on the item is reset to 100 with a discount price of 0.
            if (StringUtils.isEmpty(cardId)) {
                itemsBeans.get(i).setDiscountNumber_copy("100");
                itemsBeans.get(i).setDiscountNumber("100");
                itemsBeans.get(i).setDiscountPrice("0");
            }
            // Only items with no F2cDiscountType get their quantity and amount recomputed; others
            // keep the amounts they arrived with.
            if (StringUtils.isEmpty(itemsBeans.get(i).getF2cDiscountType())) {
                // An empty or null SaleQty throws here, because only UnitPrice and DiscountPrice
                // fall back to "0.00".
                if (Double.parseDouble(itemsBeans.get(i).getSaleQty()) == 0){
                    itemsBeans.get(i).setSaleQty("1");
                }
                // A unit price is stored back as a double string, so "35" becomes "35.0".
                double mUnitPrice = Double.parseDouble(StringUtils.isEmpty(itemsBeans.get(i).getUnitPrice()) ? "0.00" : itemsBeans.get(i).getUnitPrice());
                // Amount is qty times unit price minus discount price, e.g. 2 * 35.5 - 5 = 66.00
                // after formatting.
                double mAmount = Double.parseDouble(itemsBeans.get(i).getSaleQty()) * mUnitPrice - Double.parseDouble(StringUtils.isEmpty(itemsBeans.get(i).getDiscountPrice()) ? "0.00" : itemsBeans.get(i).getDiscountPrice());
                itemsBeans.get(i).setUnitPrice(mUnitPrice + "");
                itemsBeans.get(i).setAmount(new DecimalFormat("0.00").format(mAmount));
            }
            // Every item's comment is blanked, including items that kept their amounts.
            itemsBeans.get(i).setComment("");
        }
        mOperateRepairOrderGoodsAdapter.addData(itemsBeans);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isChange = true;
                Log.e("run2: ", "" + isChange);
            }
        }, 500);
        setBottomTotal();
    }

    /**
     * 根据项目和配件查询推荐项目推荐配件修改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventMessage(EventIntellectRecommendProjectBean Bean) {
        List<OperateProjectIntellectListBean> project_intellect_data = Bean.getProject_intellect_data();
        List<OperateProjectListBean.ItemsBean> itemsBeans = new ArrayList<>();
        for (int i = 0; i < project_intellect_data.size(); i++) {
            OperateProjectListBean.ItemsBean mItemsBean = new OperateProjectListBean.ItemsBean();
            mItemsBean.setCardDetailID(project_intellect_data.get(i).getCardDetailID());
            mItemsBean.setAmount(project_intellect_data.get(i).getAmount());
            mItemsBean.setUnitPrice(project_intellect_data.get(i).getUnitPrice());
            mItemsBean.setWorkHours(project_intellect_data.get(i).getWorkHours());
            mItemsBean.setDiscountNumber(project_intellect_data.get(i).getDiscountNumber());
            mItemsBean.setDiscountPrice(project_intellect_data.get(i).getDiscountPrice());
            // The recommendation's ItemID becomes the project row's id.
            mItemsBean.setId(project_intellect_data.get(i).getItemID());
            mItemsBean.setItemName(project_intellect_data.get(i).getItemName());
            mItemsBean.setName(project_intellect_data.get(i).getName());
            mItemsBean.setBizTag(project_intellect_data.get(i).getBizTag());
            mItemsBean.setComment("");
            mItemsBean.setItemCode(project_intellect_data.get(i).getItemCode());
            itemsBeans.add(mItemsBean);
        }
        List<OperateGoodsIntellectRecommendBean> goods_intellect_data = Bean.getGoods_intellect_data();
        List<OperateSelectGoodsBean.ItemsBean> items = new ArrayList<>();
        for (int i = 0; i < goods_intellect_data.size(); i++) {
            OperateSelectGoodsBean.ItemsBean mItemsBean = new OperateSelectGoodsBean.ItemsBean();
            mItemsBean.setCardDetailID(goods_intellect_data.get(i).getCardDetailID());
            mItemsBean.setAmount(goods_intellect_data.get(i).getAmount());
            mItemsBean.setUnitPrice(goods_intellect_data.get(i).getUnitPrice());
            mItemsBean.setSaleQty(goods_intellect_data.get(i).getSaleQty());
            mItemsBean.setDiscountNumber(goods_intellect_data.get(i).getDiscountNumber());
            mItemsBean.setDiscountPrice(goods_intellect_data.get(i).getDiscountPrice());
            mItemsBean.setID(goods_intellect_data.get(i).getID());
            mItemsBean.setBrandName(goods_intellect_data.get(i).getBrandName());
            mItemsBean.setGoodsName(goods_intellect_data.get(i).getGoodsName());
            mItemsBean.setBizTag(goods_intellect_data.get(i).getBizTag());
            mItemsBean.setComment("");
            // Qty is filled from SaleQty, so both fields start equal.
            mItemsBean.setQty(goods_intellect_data.get(i).getSaleQty());
            mItemsBean.setGoodsCode(goods_intellect_data.get(i).getGoodsCode());
            mItemsBean.setErpID(goods_intellect_data.get(i).getErpID());

            items.add(mItemsBean);
        }
        // These rows skip loadGoodsData, so their discounts and amounts are used exactly as
        // recommended.
        isChange = false;
        mOperateRepairOrderProjectAdapter.addData(itemsBeans);
        mOperateRepairOrderGoodsAdapter.addData(items);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isChange = true;
                Log.e("run2: ", "" + isChange);
            }
        }, 500);
        setBottomTotal();
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check stops unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mOperateRepairOrderBuilderObserver != null) {
            mOperateRepairOrderBuilderObserver.destroy();
        }

    }


    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        switch (notice.type) {
            case 32:
                // a single project was added
                OperateProjectListBean.ItemsBean itemsBean = (OperateProjectListBean.ItemsBean) notice.content;
                // A single project is inserted at the top, while goods are appended at the end.
                mOperateRepairOrderProjectAdapter.addData(0, itemsBean);

                setBottomTotal();
                break;
            case 33:
                // a single goods item was added
                OperateSelectGoodsBean.ItemsBean itemsBeanGoods = (OperateSelectGoodsBean.ItemsBean) notice.content;
                List<OperateSelectGoodsBean.ItemsBean> items = new ArrayList<>();
                // The single goods item is wrapped in a list so it gets the same normalization as
                // a batch.
                items.add(itemsBeanGoods);
                loadGoodsData(items);
                break;
            case 23:
                // a list of goods was added
                loadGoodsData((List<OperateSelectGoodsBean.ItemsBean>) notice.content);
                break;
            case 25:
                // insurance claim objects were sent
                insuranceClaimObjects = (ArrayList<InsuranceClaimObject>) notice.content;
                break;
        }
    }


    private String getCapital(int val) {
        String capital = "";
        // Only values 4 to 7 get a label; any other value returns an empty string.
        if (val == 4) {
            capital = "千";
        } else if (val == 5) {
            capital = "万";
        } else if (val == 6) {
            capital = "十万";
        } else if (val == 7) {
            capital = "百万";
        }
        return capital;
    }


}

package com.quanovo.chejiandan.lf.ui.maintenance;

import android.os.Handler;
import android.widget.Toast;
import com.google.gson.Gson;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.EventIntellectRecommendProjectBean;
import com.quanovo.chejiandan.bean.OperateGoodsIntellectRecommendBean;
import com.quanovo.chejiandan.bean.OperateProjectIntellectListBean;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBuilderListBean;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.bean.operate.InsuranceClaimObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceAutoPriceObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceAutoPriceResultObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderGoodsAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderProjectAdapter;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaintenanceUpdateOrderActivity extends BaseActivity {

    /** 配件商品商品列表适配器*/
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    /** 配件项目列表适配器*/
    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;

    /** 理赔项目集合*/
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    /** 会员卡号*/
    private String cardId = "";
    private Map<String, Object> map;
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    /**
     * 根据条码查询商品列表
     */
    public void queryGoodsByCode(Map map) {
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> queryGoodsObserver = new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> list) {
                // An empty or null result only shows a toast; nothing is priced or added.
                if (list == null || list.size() == 0) {
                    Toast.makeText(MaintenanceUpdateOrderActivity.this, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setDiscountNumber_copy(list.get(i).getDiscountNumber());
                    list.get(i).setSaleQty("1");
                    //计算优惠后金额
                    double unitPrice = Double.parseDouble((StringUtils.isEmpty((list.get(i).getUnitPrice())+"") ? "0.00" : list.get(i).getUnitPrice())) * Integer.parseInt(list.get(i).getSaleQty());
                    double dis = unitPrice - Double.parseDouble(list.get(i).getDiscountNumber()) / 100 * unitPrice;
                    list.get(i).setDiscountPrice(new DecimalFormat("0.00").format(dis));
                    list.get(i).setPurchaseQty(list.get(i).getSaleQty());
                }

                //会员卡为空，直接加入获取到的商品集合
                if (StringUtils.isEmpty(cardId)){
                    loadGoodsData(list);
                }else {
                    getAutoPrice(list);
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        };
        RetrofitUtil.getInstance().getApiService().operateGoodByCode(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(queryGoodsObserver);
    }

    /**
     * 得到车主卡项信息
     */
    private void getAutoPrice(List<OperateSelectGoodsBean.ItemsBean> objects){
        List<MaintenanceAutoPriceObject> maintenanceAutoPriceObjects = new ArrayList<>();
        Map<String,Object> map = new HashMap<>();
        for (OperateSelectGoodsBean.ItemsBean object:objects){
            // Every item is priced at quantity "1", which matches the sale quantity set in
            // queryGoodsByCode.
            maintenanceAutoPriceObjects.add(new MaintenanceAutoPriceObject(cardId, object.getID(),
                    object.getUnitPrice(), "1"));
        }

        // The server receives the whole item list as one JSON string under the key "list".
        map.put("list", new Gson().toJson(maintenanceAutoPriceObjects));
        BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>> autoPriceObserver = new BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>>(MaintenanceUpdateOrderActivity.this, true) {
            @Override
            public void onSuccess(ArrayList<MaintenanceAutoPriceResultObject> objects1) {
                List<String> ids = new ArrayList<>();
                for (OperateSelectGoodsBean.ItemsBean object:objects){
                    ids.add(object.getID());
                    // Purchase quantity mirrors sale quantity for every queried item, matched or
                    // not.
                    object.setPurchaseQty(object.getSaleQty());
                    for (MaintenanceAutoPriceResultObject objectResult:objects1){
                        // Results are matched to goods by ID. Goods with no matching result keep
                        // their earlier values, and if several results share one bizid, the last
                        // one wins.
                        if (object.getID().equals(objectResult.getBizid())){
                            object.setF2cAmountMoney(objectResult.getAmountMoney());
                            object.setF2cDiscountType(objectResult.getType());
                            object.setF2cDetailId(objectResult.getDetailid());
                            object.setF2cDisountNumber(objectResult.getDisount());
                            //计算优惠后金额
                            double unitPrice = Double.parseDouble(object.getUnitPrice())*(Double.parseDouble(object.getSaleQty()) == 0?1:Double.parseDouble(object.getSaleQty()));
                            switch (objectResult.getType()){
                                case "1":
                                case "2":
                                case "4":
                                case "6":
                                case "7":
                                    // For types 1, 2, 4, 6 and 7, disount is a ratio, so it is
                                    // stored as a percentage. For example, disount "0.8" with a
                                    // line total of 50 gives DiscountNumber "80.0", Amount "40.00"
                                    // and DiscountPrice "10.00".
                                    double dis = Double.parseDouble(objectResult.getDisount())*100;
                                    object.setDiscountNumber(dis+"");
                                    double disMoney = dis/100*unitPrice;
                                    object.setAmount(new DecimalFormat("0.00").format(disMoney));
                                    object.setDiscountPrice(new DecimalFormat("0.00").format(unitPrice - disMoney));
                                    break;
                                case "3":
                                case "5":
                                case "8":
                                    // For types 3, 5 and 8, disount is a money value and the
                                    // percentage is derived from it. For example, disount 10 with
                                    // a line total of 50 gives DiscountNumber "20.0", Amount
                                    // "10.00" and DiscountPrice "40.00". A line total of 0 makes
                                    // the percentage "Infinity" or "NaN".
                                    double disRatio = Double.parseDouble(objectResult.getDisount());
                                    object.setDiscountNumber((disRatio/unitPrice)*100+"");
                                    object.setAmount(new DecimalFormat("0.00").format(Double.parseDouble(objectResult.getDisount())));
                                    object.setDiscountPrice(new DecimalFormat("0.00").format(unitPrice - disRatio));
                                    break;
                                // Any other type sets a 100% rate and zero reduction, and leaves
                                // Amount as it was.
                                default:
                                    object.setDiscountNumber("100");
                                    object.setDiscountPrice("0.00");
                                    break;
                            }
                        }
                    }
                }

                loadGoodsData(objects);
            }
        };
        RetrofitUtil.getInstance().getApiService().getAutoPrice(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(autoPriceObserver);
    }

    private void loadGoodsData(List<OperateSelectGoodsBean.ItemsBean> list){
        // Every row, including server-priced ones, has DiscountNumber and its copy reset to "100"
        // here. This runs after getAutoPrice has set them.
        for (int i = 0; i < list.size(); i++) {
            //默认折扣比率 100%
            list.get(i).setDiscountNumber_copy("100");
            list.get(i).setDiscountNumber("100");
            // Only rows without an F2c discount type get Amount recomputed here. Rows priced by
            // getAutoPrice keep the Amount set from the server result. Amount is unit price ×
            // quantity − DiscountPrice; for example, 50 × 2 − 5 gives "95.00".
            if (StringUtils.isEmpty(list.get(i).getF2cDiscountType())){
                if (Double.parseDouble(list.get(i).getSaleQty()) == 0){
                    list.get(i).setSaleQty("1");
                }
                //计算优惠后金额
                double unitPrice = Double.parseDouble((StringUtils.isEmpty((list.get(i).getUnitPrice())) ? "0.00" : list.get(i).getUnitPrice()));
                double dis = unitPrice * Double.parseDouble(list.get(i).getSaleQty()) - Double.parseDouble((StringUtils.isEmpty((list.get(i).getDiscountPrice())) ? "0.00" : list.get(i).getDiscountPrice()));
                // The unit price is written back as a double string, so "50" becomes "50.0" and an
                // empty price becomes "0.0".
                list.get(i).setUnitPrice(unitPrice + "");
                list.get(i).setAmount(new DecimalFormat("0.00").format(dis));
            }
            list.get(i).setComment("");

        }

        mOperateRepairOrderGoodsAdapter.addData(list);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 500);

        setBottomTotal();
    }

    /**
     * 接收智能推荐的项目与配件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventMessage(EventIntellectRecommendProjectBean EventIntellectRecommendProjectBean) {

        List<OperateProjectIntellectListBean> intellectProjectLists = EventIntellectRecommendProjectBean.getProject_intellect_data();
        //项目列表数据刷新
        List<OperateProjectListBean.ItemsBean> projectLists = new ArrayList<>();

        for (int i = 0; i < intellectProjectLists.size(); i++) {
            OperateProjectListBean.ItemsBean itemsBean1 = new OperateProjectListBean.ItemsBean();
            itemsBean1.setCardDetailID(intellectProjectLists.get(i).getCardDetailID());
            itemsBean1.setAmount(intellectProjectLists.get(i).getAmount());
            itemsBean1.setUnitPrice(intellectProjectLists.get(i).getUnitPrice());
            itemsBean1.setWorkHours(intellectProjectLists.get(i).getWorkHours());
            itemsBean1.setDiscountNumber(intellectProjectLists.get(i).getDiscountNumber());
            itemsBean1.setDiscountPrice(intellectProjectLists.get(i).getDiscountPrice());
            itemsBean1.setId(intellectProjectLists.get(i).getItemID());
            itemsBean1.setItemName(intellectProjectLists.get(i).getItemName());
            itemsBean1.setName(intellectProjectLists.get(i).getName());
            itemsBean1.setBizTag(intellectProjectLists.get(i).getBizTag());
            itemsBean1.setComment("");
            itemsBean1.setItemCode(intellectProjectLists.get(i).getItemCode());

            projectLists.add(itemsBean1);
        }

        List<OperateGoodsIntellectRecommendBean> intellectGoodsLists = EventIntellectRecommendProjectBean.getGoods_intellect_data();
        //配件数据集合数据刷新
        List<OperateSelectGoodsBean.ItemsBean> goodsLists = new ArrayList<>();

        // Recommended goods go straight to the adapter without loadGoodsData, so they keep their
        // own discount and amount values.
        for (int i = 0; i < intellectGoodsLists.size(); i++) {
            OperateSelectGoodsBean.ItemsBean itemsBean1 = new OperateSelectGoodsBean.ItemsBean();
            itemsBean1.setCardDetailID(intellectGoodsLists.get(i).getCardDetailID());
            itemsBean1.setAmount(intellectGoodsLists.get(i).getAmount());
            itemsBean1.setUnitPrice(intellectGoodsLists.get(i).getUnitPrice());
            itemsBean1.setSaleQty(intellectGoodsLists.get(i).getSaleQty());
            itemsBean1.setDiscountNumber(intellectGoodsLists.get(i).getDiscountNumber());
            itemsBean1.setDiscountPrice(intellectGoodsLists.get(i).getDiscountPrice());
            itemsBean1.setID(intellectGoodsLists.get(i).getID());
            itemsBean1.setBrandName(intellectGoodsLists.get(i).getBrandName());
            itemsBean1.setGoodsName(intellectGoodsLists.get(i).getGoodsName());
            itemsBean1.setBizTag(intellectGoodsLists.get(i).getBizTag());
            itemsBean1.setComment("");
            itemsBean1.setQty(intellectGoodsLists.get(i).getQty());
            itemsBean1.setGoodsCode(intellectGoodsLists.get(i).getGoodsCode());
            itemsBean1.setFactoryCode(intellectGoodsLists.get(i).getFactoryCode());
            itemsBean1.setErpID(intellectGoodsLists.get(i).getErpID());

            goodsLists.add(itemsBean1);
        }

        // Recommended projects are appended at the end, while a single project from RxBus is
        // inserted at position 0.
        mOperateRepairOrderProjectAdapter.addData(projectLists);
        mOperateRepairOrderGoodsAdapter.addData(goodsLists);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 500);

        setBottomTotal();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is guarded so an activity that never registered with EventBus is not
        // unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // The observer may never have been created, hence the null check.
        if (mOperateRepairOrderBuilderObserver != null) {
            mOperateRepairOrderBuilderObserver.destroy();
        }
    }

    /**
     * RxBus的传递数据
     */
    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        switch (notice.type) {
            case 23:// 添加配件数据
                // notice.content must be a list of goods items, or this cast fails at runtime.
                List<OperateSelectGoodsBean.ItemsBean> goods = (List<OperateSelectGoodsBean.ItemsBean>) notice.content;
                loadGoodsData(goods);
                break;
            case 25:// 理赔项目集合
                // The received list replaces the current claim list rather than being merged into
                // it.
                insuranceClaimObjects = (ArrayList<InsuranceClaimObject>) notice.content;
                break;
            case 32:// 添加项目数据
                OperateProjectListBean.ItemsBean projects = (OperateProjectListBean.ItemsBean) notice.content;
                mOperateRepairOrderProjectAdapter.addData(0, projects);

                setBottomTotal();
                break;
            case 33:// 添加单个配件
                // A single scanned item is wrapped in a list so it goes through the same defaults
                // as batch additions.
                OperateSelectGoodsBean.ItemsBean goodsScan = (OperateSelectGoodsBean.ItemsBean) notice.content;
                List<OperateSelectGoodsBean.ItemsBean> goodsScans = new ArrayList<>();
                goodsScans.add(goodsScan);
                loadGoodsData(goodsScans);
                break;
        }

    }

    /**
     * Levels 4 to 7 map to 千, 万, 十万 and 百万; any other level returns an empty string.
     */
    private String getCapital(int level) {
        String s = "";
        switch (level) {
            case 4:
                s = "千";
                break;
            case 5:
                s = "万";
                break;
            case 6:
                s = "十万";
                break;
            case 7:
                s = "百万";
                break;
        }
        return s;
    }
}

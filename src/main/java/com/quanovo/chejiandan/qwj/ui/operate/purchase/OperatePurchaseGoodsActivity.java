/*
 * Screen for confirming a quick purchase of goods passed in by the caller. It loads the warehouse
 * list and each good's default warehouse, lets the user pick a warehouse per good and a supplier,
 * and keeps a running total. Presenter replies arrive in loadData keyed by a type string:
 * "default" fills the adapter, and "batch" posts the confirmed goods as a Notice and finishes. On
 * confirm, onClick checks warehouses and supplier, fills in derived fields and sends the batch.
 */
package com.quanovo.chejiandan.qwj.ui.operate.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectSupplierActivity;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.bean.OperateSelectStorageBean;
import com.quanovo.chejiandan.qwj.adapter.operate.OperatePurchaseGoodsAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.ui.operate.goods.AddProjectActivity;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperatePurchaseGoodsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleView;
    TextView suppliersTxt;
    TextView countTxt;
    TextView totalTxt;
    RecyclerView list;

    /**
     * Stays empty until the supplier picker returns; confirming while it is empty is refused.
     */
    private String supplierId = "";
    /**
     * Sent unchanged as the "id" parameter of queryStorageListByGoodIds; empty when the caller
     * passes none.
     */
    private String goodIds = "";

    private OperatePurchaseGoodsAdapter adapter = new OperatePurchaseGoodsAdapter();
    /**
     * Replaced by the caller's list when the goods extra is present; otherwise it stays empty and
     * the screen shows no goods.
     */
    private List<OperateSelectGoodsBean.ItemsBean> goods = new ArrayList<>();
    /**
     * Built anew on each confirm and kept so the batch reply can post exactly the goods that were
     * sent.
     */
    private List<OperateSelectGoodsBean.ItemsBean> checks;
    /**
     * Both stay null until the "warehouse" reply arrives.
     */
    private List<OperateSelectStorageBean> warehouseBeans;
    private ArrayList<String> warehouses;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it already exists when the base onCreate
        // runs.
        setContentView(R.layout.activity_operate_purchase_goods);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("goods"))
            goods = (List<OperateSelectGoodsBean.ItemsBean>) extras.getSerializable("goods");
        if (extras.containsKey("goodIds"))
            goodIds = extras.getString("goodIds");
    }

    @Override
    protected void initData() {
        // Any open activity whose class name contains OperateGoodsUrgentActivity is finished when
        // this screen starts.
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity.getLocalClassName().contains("OperateGoodsUrgentActivity")) {
                activity.finish();
            }
        }
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        mvpPresenter.queryStorageListForAddGood();

        // The adapter is filled only by the "default" reply, not here.
        Map<String, String> params = new HashMap<>();
        params.put("id", goodIds);
        mvpPresenter.queryStorageListByGoodIds(params);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(AddProjectActivity.class);
            }
        });

        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int position, Object obj) {
                // onItemChanged opens the warehouse picker for the row at position, while
                // onItemClick only recomputes the totals.
                OperateSelectGoodsBean.ItemsBean bean = adapter.getItem(position);
                showDialog(bean, position);
            }

            @Override
            public void onItemClick(int position) {
                loadTotal();
            }
        });
    }

    private void showDialog(OperateSelectGoodsBean.ItemsBean bean, int layoutPosition) {
        // position indexes warehouseBeans, which is correct because the "warehouse" reply builds
        // the name list from warehouseBeans in the same order.
        BottomWheelView wheelView = new BottomWheelView(OperatePurchaseGoodsActivity.this, null, null, warehouses, 0);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String storageName, int position) {
                // Setting both id and name on the bean and refreshing only that row is enough,
                // because the total does not depend on the warehouse.
                bean.setStorageId(warehouseBeans.get(position).getId());
                bean.setStorageName(storageName);
                adapter.notifyItemChanged(layoutPosition);
            }
        });
    }

    private void loadTotal() {
        // Each addition is rounded to two places HALF_UP, so rounding happens per step. For
        // example, purchase moneys 0.005 and 0.005 give 0.01 after the first, then 0.015 rounds to
        // 0.02, not 0.01.
        BigDecimal bigDecimalTotal = new BigDecimal(0);
        // With no items the empty view is shown and the total stays 0, displayed as ¥0.
        if (adapter.getItemCount() == 0) {
            adapter.setEmptyView(showEmptyView());
        } else {
            for (OperateSelectGoodsBean.ItemsBean bean : adapter.getData()) {
                bigDecimalTotal = bigDecimalTotal.add(new BigDecimal(bean.getPurchaseMoney())).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }

        SpanUtils spanUtils = new SpanUtils()
                .append("合计金额：").setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black999))
                .append("\u00a5" + bigDecimalTotal).setFontSize(18, true).setForegroundColor(getResources().getColor(R.color.red));
        totalTxt.setText(spanUtils.create());
        // The count is the number of rows, not the sum of quantities.
        countTxt.setText("采购数量：" + adapter.getItemCount());
    }

    @Override
    public void loadData(Object data, String type) {
        switch (type) {
            case "warehouse":
                warehouseBeans = (List<OperateSelectStorageBean>) data;
                warehouses = new ArrayList<>();
                for (int i = 0; i < warehouseBeans.size(); i++) {
                    warehouses.add(warehouseBeans.get(i).getStorageName());
                }
                break;
            case "default":
                // Each good's default warehouse; the picker's name list in warehouses is left
                // untouched.
                List<OperateSelectStorageBean> defaultStorages = (List<OperateSelectStorageBean>) data;
                for (OperateSelectGoodsBean.ItemsBean bean : goods) {
                    // Every matching storage entry overwrites the previous one, so with duplicate
                    // goodsIds the last match wins.
                    for (OperateSelectStorageBean warehouseBean : defaultStorages) {
                        if (warehouseBean.getGoodsId().equals(bean.getID())) {
                            bean.setStorageName(warehouseBean.getStorageName());
                            bean.setStorageId(warehouseBean.getStorageId());
                        }
                    }
                    // Only the exact string "0" triggers the fallback: a price of "0" with last
                    // price "35" becomes "35", while "0.00" is kept.
                    if (bean.getPurchasePrice().equals("0") & !StringUtils.isEmpty(bean.getLastPurchasePrice())) {
                        bean.setPurchasePrice(bean.getLastPurchasePrice());
                    }
                }
                adapter.setNewData(goods);
                loadTotal();
                break;
            case "batch":
                // checks is the list built by the last confirm, posted with code 23 for whoever
                // listens.
                post(new Notice(23, checks));
                finish();
                break;
        }
    }

    @Override
    public void loadFail(String msg, String msgType) {

    }

    public void onClick(View v) {
        // Taps flagged as double clicks by NoDoubleClickUtils are dropped before any handling.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        switch (v.getId()) {
            case R.id.txt_suppliers:
                readyGoForResult(OperateSelectSupplierActivity.class, 0);
                break;
            case R.id.txt_affirm:
                List<OperateSelectGoodsBean.ItemsBean> list = adapter.getData();
                checks = new ArrayList<>();
                boolean isFinish = true;
                // The loop stops at the first good without a warehouse and shows its name. Goods
                // before it have already had their fields filled and been added to checks, and
                // nothing is sent.
                for (OperateSelectGoodsBean.ItemsBean bean : list) {
                    if (StringUtils.isEmpty(bean.getStorageId())) {
                        ToastUtils.showShort("请选择" + bean.getGoodsName() + "的仓库");
                        isFinish = false;
                        break;
                    }
                    bean.setComment("");
                    bean.setSaleQty(bean.getPurchaseQty());
                    BigDecimal amount = new BigDecimal(bean.getPurchasePrice()).multiply(new BigDecimal(bean.getPurchaseQty()));
                    // discountPrice is the line amount less discountNumber percent: price 10,
                    // quantity 3 and discount 15 give 30 − 4.5 = 25.50. Dividing by 100 always
                    // terminates, so the divide cannot throw for lack of a rounding mode.
                    bean.setDiscountPrice(amount.subtract(amount.multiply(new BigDecimal(bean.getDiscountNumber()).divide(new BigDecimal(100)))).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                    checks.add(bean);
                }

                if (!isFinish) return;

                // The supplier check comes after the warehouse check, so an empty list with no
                // supplier reports the missing supplier.
                if (StringUtils.isEmpty(supplierId)) {
                    ToastUtils.showShort("请选择供应商");
                    return;
                }

                if (checks.size() == 0) {
                    ToastUtils.showShort("请先选择商品");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("supplierID", supplierId);
                params.put("supplierName", suppliersTxt.getText().toString());
                // The whole checked list goes as one JSON string in purchaseDetail, serialized by
                // Gson from the beans' fields.
                params.put("purchaseDetail", new Gson().toJson(checks));

                mvpPresenter.addFastPurchaseBatch(params);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 is handled, and requestCode is not checked; the returned intent
        // supplies both the id and the shown name.
        if (resultCode == 4) {
            supplierId = data.getStringExtra("supplierId");
            suppliersTxt.setText(data.getStringExtra("supplierName"));
        }
    }
}

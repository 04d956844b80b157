/*
 * Shows a list of goods handed in through the extras as a purchase order, lets the user pick a
 * warehouse for each good and a supplier, and submits the batch. getBundleExtras stores the goods
 * and their ids. initData closes any open OperateGoodsUrgentActivity, attaches the adapter and
 * starts two presenter queries. loadData handles the results by tag: "warehouse" fills the picker
 * names, "default" fills in storages and prices and then shows the list, and "batch" posts the
 * submitted items and closes. The confirm tap validates the goods, computes each discounted amount
 * and sends them as JSON together with the supplier chosen through onActivityResult.
 */
package com.quanovo.chejiandan.qwj.ui.operate.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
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
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class OperatePurchaseGoodsActivity1 extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.txt_suppliers)
    TextView suppliersTxt;
    @BindView(R.id.txt_count)
    TextView countTxt;
    @BindView(R.id.txt_total)
    TextView totalTxt;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Holds the rows shown on screen; loadTotal and the confirm tap read the goods from here
     * rather than from the goods field.
     */
    private OperatePurchaseGoodsAdapter adapter = new OperatePurchaseGoodsAdapter();
    private List<OperateSelectGoodsBean.ItemsBean> goods = new ArrayList<>();
    /**
     * Rebuilt on each confirm tap and read again by the "batch" case of loadData, which posts it
     * after the server accepts the submission.
     */
    private List<OperateSelectGoodsBean.ItemsBean> checks;
    /**
     * Kept in the same order as the warehouses names, so a picker index selects the matching
     * storage bean.
     */
    private List<OperateSelectStorageBean> warehouseBeans;
    private ArrayList<String> warehouses;

    /**
     * Both start empty; supplierId is set only by onActivityResult, and confirm refuses to submit
     * while it is empty.
     */
    private String supplierId = "", goodIds = "";

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_purchase_goods);
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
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
        // Finishes every running activity whose local class name contains that text.
        for (Activity activity : ActivityUtils.getActivityList())
            if (activity.getLocalClassName().contains("OperateGoodsUrgentActivity")) activity.finish();

        list.setLayoutManager(new LinearLayoutManager(this));

        list.setAdapter(adapter);

        // Starts the warehouse query whose result the "warehouse" case of loadData uses to build
        // the picker.
        mvpPresenter.queryStorageListForAddGood();

        Map<String, String> map = new HashMap<>();
        // The good ids from the extras are sent under the key "id" to ask for each good's default
        // storage.
        map.put("id", goodIds);
        mvpPresenter.queryStorageListByGoodIds(map);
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


        // Changing a row opens the warehouse picker for it, and clicking a row recomputes the
        // totals.
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int position, Object data) {
                OperateSelectGoodsBean.ItemsBean itemsBean = adapter.getItem(position);
                showDialog(itemsBean, position);
            }

            @Override
            public void onItemClick(int position) {
                loadTotal();
            }
        });
    }

    private void showDialog(final OperateSelectGoodsBean.ItemsBean itemsBean, final int layoutPosition) {
        // The wheel shows the warehouses names, so the chosen position indexes warehouseBeans for
        // the id, and the row is then redrawn.
        new BottomWheelView(this, null, null, warehouses, 0).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String text, int position) {
                itemsBean.setStorageId(warehouseBeans.get(position).getId());
                itemsBean.setStorageName(text);
                adapter.notifyItemChanged(layoutPosition);
            }
        });
    }

    /**
     * Sums each row's purchase money and shows it together with the row count.
     */
    private void loadTotal() {
        BigDecimal total = new BigDecimal(0);

        // With no rows the adapter shows its empty view and the total stays 0.
        if (adapter.getItemCount() == 0) adapter.setEmptyView(showEmptyView());
        else
            for (OperateSelectGoodsBean.ItemsBean good : adapter.getData()) {
                BigDecimal rowMoney = new BigDecimal(good.getPurchaseMoney());
                // Rounds to two places after every addition, so 1.005 plus 2.004 becomes 1.01 and
                // then 3.01.
                total = total.add(rowMoney).setScale(2, RoundingMode.HALF_UP);
            }

        SpanUtils totalSpan = new SpanUtils()
                .append("合计金额：")
                .setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black999))
                .append("¥" + total)
                .setFontSize(18, true).setForegroundColor(getResources().getColor(R.color.red));
        totalTxt.setText(totalSpan.create());
        // The count is the number of rows, not the sum of their quantities.
        countTxt.setText("采购数量：" + adapter.getItemCount());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadData(Object object, String tag) {
        switch (tag) {
            case "warehouse":
                warehouseBeans = (List<OperateSelectStorageBean>) object;
                warehouses = new ArrayList<>();
                // Names are added in list order, which keeps picker positions aligned with
                // warehouseBeans.
                for (int i = 0; i < warehouseBeans.size(); i++) {
                    warehouses.add(warehouseBeans.get(i).getStorageName());
                }
                break;
            case "default":
                // default storage per good; fall back to the last purchase price when the price is "0"
                List<OperateSelectStorageBean> storageBeans = (List<OperateSelectStorageBean>) object;
                for (OperateSelectGoodsBean.ItemsBean good : goods) {
                    for (OperateSelectStorageBean storage : storageBeans) {
                        // The inner loop does not stop at a match, so if several storages share a
                        // goods id the last one wins.
                        if (storage.getGoodsId().equals(good.getID())) {
                            good.setStorageName(storage.getStorageName());
                            good.setStorageId(storage.getStorageId());
                        }
                    }

                    // This compares strings, so only an exact "0" price is replaced by a non-empty
                    // last purchase price.
                    if (good.getPurchasePrice().equals("0") & !StringUtils.isEmpty(good.getLastPurchasePrice()))
                        good.setPurchasePrice(good.getLastPurchasePrice());
                }
                adapter.setNewData(goods);
                loadTotal();
                break;

            case "batch":
                // Posts notice 23 with the items from the last confirm and closes this screen.
                post(new Notice(23, checks));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {

    }

    public void onClick(View view) {
        // Repeated taps on the same view id are ignored.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;

        switch (view.getId()) {
            case R.id.txt_affirm:
                List<OperateSelectGoodsBean.ItemsBean> items = adapter.getData();

                boolean allHaveStorage = true;
                checks = new ArrayList<>();
                // Stops at the first good that has no storage and names it in the toast; goods
                // before it have already been changed in place.
                for (OperateSelectGoodsBean.ItemsBean good : items) {
                    if (StringUtils.isEmpty(good.getStorageId())) {
                        Toast.makeText(context, "请选择" + good.getGoodsName() + "的仓库", Toast.LENGTH_SHORT).show();
                        allHaveStorage = false;
                        break;
                    }

                    good.setComment("");
                    // The sale quantity is copied from the purchase quantity before the amount is
                    // worked out.
                    good.setSaleQty(good.getPurchaseQty());
                    BigDecimal money = new BigDecimal(good.getPurchasePrice()).multiply(new BigDecimal(good.getPurchaseQty()));
                    BigDecimal discountRate = new BigDecimal(good.getDiscountNumber()).divide(new BigDecimal(100));
                    // The amount is price times quantity less the discount percentage: price 10,
                    // quantity 3 and discount 15 give 30 minus 4.5, which is 25.50.
                    money = money.subtract(money.multiply(discountRate)).setScale(2, RoundingMode.HALF_UP);

                    good.setDiscountPrice(money + "");
                    checks.add(good);
                }

                // Checks run in this order: storage for each good, then supplier, then an empty
                // list.
                if (!allHaveStorage) return;

                if (StringUtils.isEmpty(supplierId)) {
                    Toast.makeText(context, "请选择供应商", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (checks.size() == 0) {
                    Toast.makeText(context, "请先选择商品", Toast.LENGTH_SHORT).show();
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("supplierID", supplierId);
                map.put("supplierName", suppliersTxt.getText().toString());
                map.put("purchaseDetail", new Gson().toJson(checks));
                mvpPresenter.addFastPurchaseBatch(map);

                break;

            case R.id.txt_suppliers:
                // Opens supplier selection with request code 0, and the result arrives in
                // onActivityResult.
                readyGoForResult(OperateSelectSupplierActivity.class, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 is handled; it carries the supplier id and the name shown in the text
        // view.
        switch (resultCode) {
            case 4:
                supplierId = data.getStringExtra("supplierId");
                suppliersTxt.setText(data.getStringExtra("supplierName"));
                break;
        }
    }
}

/*
 * Lets the user search a warehouse's stock goods page by page, enter a quantity for each, and hand
 * the chosen goods back as a list. The search fields, the supplier chosen in another screen and
 * pageNo all feed stockGoods. Its presenter call returns through loadData into the list adapter.
 * Quantity edits in the list or in the chosen-goods popup go into saveData, keyed by goods ID, and
 * each edit ends with setBottomCount, which rebuilds the chosen list and the total in the bottom
 * bar. Saving posts that list as a Notice with code 22 and closes the screen.
 */
package com.quanovo.chejiandan.lf.ui.order.entry;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.procure.OperateProcureSelectSupplierActivity;
import com.quanovo.chejiandan.adapters.OperatePopupGoodsAdapter;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.lf.adapter.order.entry.OrderSelectGoodAdapter;
import com.quanovo.chejiandan.lf.bean.order.OrderGoodListObject;
import com.quanovo.chejiandan.lf.bean.order.OrderGoodObject;
import com.quanovo.chejiandan.lf.persenter.OrderPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SelectOrderGoodsActivity extends BaseMvpActivity<OrderPresenter> implements ILoadView {
    MyTitleBar titleBar;
    EditText inputEdt;
    EditText nameEdt;
    EditText codeEdt;
    EditText factoryEdt;
    EditText brandEdt;
    TextView searchTxt;
    TextView showTxt;
    LinearLayout searchLayout;
    TextView tvProcureSupplier;
    RecyclerView recyclerView;
    SpringView springView;
    View viewBottomTop;
    TextView tvCountType;
    TextView tvCountAmount;
    ImageView imgCountImage;
    LinearLayout layoutCountLeft;
    TextView tvCountSave;
    LinearLayout layoutCountRight;
    LinearLayout layoutBottomCount;

    private OrderSelectGoodAdapter adapter;

    /**
     * Sum of counts over saveData. Each setBottomCount call resets it to zero and rebuilds it.
     */
    private int mGoodsCount = 0;
    private ArrayList<OrderGoodObject> checkGoods = new ArrayList<>();        // 勾选 商品data
    private String warehouseId = "";
    private String supplierId;
    private String supplierName = "";

    private String intentType;

    /**
     * The 1-based page sent with each query. A new search or refresh sets it to 1, load-more
     * raises it, and loadFail lowers it again.
     */
    private int pageNo = 1;
    /**
     * Goods the user has given a non-zero count, keyed by goods ID. The values are the adapter's
     * own item objects at the time of the edit.
     */
    private Map<String, OrderGoodObject> saveData = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so the fields are already set if the base class
        // runs initData or setListener from its own onCreate.
        setContentView(R.layout.activity_operate_procure_select_goods);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A passed-in list becomes the adapter's starting rows once initData builds the adapter.
        // These rows are not put into saveData, so they do not count toward the bottom total
        // unless edited.
        if (extras.containsKey("data"))
            checkGoods = (ArrayList<OrderGoodObject>) extras.getSerializable("data");
        if (extras.containsKey("warehouseId"))
            warehouseId = extras.getString("warehouseId");

        if(extras.containsKey("type"))
            intentType = extras.getString("type");
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderSelectGoodAdapter(checkGoods);
        recyclerView.setAdapter(adapter);
        inputEdt.setHint("支持名称、编码、助记码、品牌、OE等组合查询");
        springView.setHeader(new DefaultHeader(this));
        springView.setEnableFooter(false);
        // First query: page 1, with the loading indicator shown.
        stockGoods(true);
    }

    public void stockGoods(boolean showLoad) {
        // Each query sends every filter, a page size of 20, the warehouse and the supplier name
        // set in onActivityResult (empty until then). The result comes back through loadData.
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", 20);
        map.put("storageID", warehouseId);//仓库id
        map.put("isApp", "1");
        map.put("name", StringUtils.getNullOrString(inputEdt.getText().toString()));
        map.put("supplierName", supplierName);
        map.put("goodsName", StringUtils.getNullOrString(nameEdt.getText().toString()));
        map.put("goodsCode", StringUtils.getNullOrString(codeEdt.getText().toString()));
        map.put("spec", StringUtils.getNullOrString(factoryEdt.getText().toString()));
        map.put("brand", StringUtils.getNullOrString(brandEdt.getText().toString()));
        mvpPresenter.stockGoodsList(pageNo, map, showLoad);
    }

    /**
     * 底部购物车计算数量
     */
    private ArrayList<OrderGoodObject> setBottomCount() {
        // Rebuilds the chosen list from scratch on each call. The total is reset first so that
        // repeated calls do not add up.
        mGoodsCount = 0;
        ArrayList<OrderGoodObject> list = new ArrayList<>();
        for (String key : saveData.keySet()) {
            OrderGoodObject value = saveData.get(key);
            Log.i("json1", new Gson().toJson(value));
            // Each call normalises the cost price, gives the item a new random UUID as its detail
            // ID and copies ID into GoodsID. An item's detail ID therefore changes every time this
            // runs.
            value.setCostPrice(StringUtils.getNullOrStringNum(value.getCostPrice()));
            value.setTmpOtherInOutDetailID(UUID.randomUUID().toString());
            value.setGoodsID(value.getID());
            list.add(value);
            // An empty count adds 0, and a count that is not a plain integer makes
            // Integer.parseInt throw. Example: counts "2" and "3" give a total of 5.
            String count = "0";
            if(StringUtils.isEmpty(value.getCount())){
                count = "0";
            }else{
                count = value.getCount();
            }
            mGoodsCount += Integer.parseInt(count);
        }
        tvCountAmount.setText("" + mGoodsCount);
        return list;
    }

    /**
     * 显示商品底部弹起
     */
    private void setBottomPopup(final List<OperateSelectGoodsBean.ItemsBean> list) {
        // Dims the activity window first. The dismiss listener below sets alpha back to 1.
        bgAlpha(0.5f);
        View popView = View.inflate(this, R.layout.popup_operate_selece_project, null);
        // The popup spans the full width and half the screen height.
        final PopupWindow mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);

        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点其他地方消失
        mPopupWindow.setFocusable(true);
        // 设置动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Measuring with UNSPECIFIED gives the content's natural width, which is used below for
        // centring.
        popView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int popupHeight = popView.getMeasuredHeight();  //获取view的高
        int popupWidth = popView.getMeasuredWidth();    //获取view的宽

        int[] location = new int[2];
        layoutBottomCount.getLocationOnScreen(location);
        // x centres the measured width over the bottom bar, and y puts the popup's bottom edge at
        // the bar's top. Example: with the bar at y=1800 on a 2000-pixel-high screen, the popup is
        // 1000 pixels high and is shown at y=800.
        mPopupWindow.showAtLocation(layoutBottomCount, Gravity.NO_GRAVITY, location[0] + layoutBottomCount.getWidth() / 2 - popupWidth / 2, location[1] - mPopupWindow.getHeight());

        TextView tv_title = popView.findViewById(R.id.tv_popup_title);
        TextView tv_clear = popView.findViewById(R.id.tv_popup_clear);
        RecyclerView recyclerView = popView.findViewById(R.id.recyclerView);

        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);
        final OperatePopupGoodsAdapter goodsAdapter = new OperatePopupGoodsAdapter(R.layout.item_popup_order, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(goodsAdapter);
        tv_title.setText("已选商品");

        // 清空
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap that NoDoubleClickUtils counts as a double click on this view id is
                // ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Clears every selection. Each list row's count is set to "0" so its input resets,
                // the total is recomputed (now 0), and the popup closes.
                ArrayList goods = (ArrayList<OrderGoodObject>) adapter.getData();
                saveData.clear();
                for (int i = 0; i < goods.size(); i++) {
                    ((OrderGoodObject) goods.get(i)).setCount("0");
                }
                adapter.setNewData(goods);
                setBottomCount();
                mPopupWindow.dismiss();
            }
        });

        goodsAdapter.setPopupChangeGoods(new OperatePopupGoodsAdapter.PopupChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String count) {
                // Applies a count typed in the popup to three places: the popup row, the saveData
                // entry and any list row with the same ID.
                ArrayList goods = (ArrayList<OrderGoodObject>) adapter.getData();

                ((OperateSelectGoodsBean.ItemsBean) goodsAdapter.getData().get(position)).setSaleQty(count);
                OrderGoodObject saved = saveData.get(((OperateSelectGoodsBean.ItemsBean) goodsAdapter.getData().get(position)).getID());
                if (saved != null) saved.setCount(count);
                for (int i = 0; i < goods.size(); i++) {
                    if (((OperateSelectGoodsBean.ItemsBean) goodsAdapter.getData().get(position)).getID().equals(((OrderGoodObject) goods.get(i)).getID())) {
                        ((OrderGoodObject) goods.get(i)).setCount(((OperateSelectGoodsBean.ItemsBean) goodsAdapter.getData().get(position)).getSaleQty());
                    }
                }
                // Only the exact string "0" drops the goods from saveData and from the popup. The
                // popup closes once its last row is gone.
                if (((OperateSelectGoodsBean.ItemsBean) goodsAdapter.getData().get(position)).getSaleQty().equals("0")) {
                    saveData.remove(((OperateSelectGoodsBean.ItemsBean) goodsAdapter.getData().get(position)).getID());
                    goodsAdapter.getData().remove(position);
                }

                goodsAdapter.setNewData(goodsAdapter.getData());

                adapter.setNewData(goods);
                setBottomCount();
                if (goodsAdapter.getData().size() == 0) {
                    mPopupWindow.dismiss();
                }
            }
        });

        //设置PopupWindow 消失的监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    /***
     * 设置popwindos显示的时候，背景变暗
     *
     * @param bgAlpha 透明度
     */
    private void bgAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window and turns on dimming behind it: 0.5 while
        // the popup shows, 1 afterwards.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A keyboard search restarts at page 1 with the loading indicator, the same as the
                // query button.
                pageNo = 1;
                stockGoods(true);
            }
        });

        // 展开收起
        showTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the extra filter fields. The label names the action the next tap will
                // take.
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    showTxt.setText("展开");
                    searchLayout.setVisibility(View.GONE);
                } else {
                    showTxt.setText("收起");
                    searchLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        //下拉刷新
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 without the loading indicator.
                pageNo = 1;
                stockGoods(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        // 列表
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more request asks for the next page. loadFail steps it back if the
                // request fails.
                pageNo++;
                stockGoods(false);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onItemChanged(int position, Object data) {
                // The new count is stored on the adapter item and the item is put into saveData.
                // It is then removed again if the count is "0" or empty, so saveData holds only
                // non-zero selections.
                OrderGoodObject goodsBean = (OrderGoodObject) adapter.getData().get(position);
                goodsBean.setCount(data.toString());
                saveData.put(goodsBean.getID(), goodsBean);
                if (goodsBean.getCount().equals("0") || StringUtils.isEmpty(goodsBean.getCount())) {
                    saveData.remove(goodsBean.getID());
                }
                setBottomCount();
            }
        });
        // 保存
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;
                // Posts the rebuilt list as Notice code 22 only when something is chosen. The
                // screen closes either way.
                if(saveData.size() > 0){
                    post(new Notice(22, setBottomCount()));
                }

                finish();
            }
        });
        // 查询
        searchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                stockGoods(true);
            }
        });
        // 已选商品
        layoutCountLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // setBottomCount runs twice here, once for the empty check and once for the loop,
                // so each chosen item gets a new detail UUID twice.
                if (setBottomCount().size() == 0) {
                    Toast.makeText(context, "请选择商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<OperateSelectGoodsBean.ItemsBean> list = new ArrayList<>();

                for (OrderGoodObject chosenGoods : setBottomCount()) {
                    OperateSelectGoodsBean.ItemsBean bean = new OperateSelectGoodsBean.ItemsBean();
                    bean.setID(chosenGoods.getID());
                    bean.setBrandName(chosenGoods.getBrandName());
                    bean.setGoodsName(chosenGoods.getGoodsName());
                    // The sale price is shown with two decimals, e.g. "12.5" becomes "12.50". An
                    // empty price shows "0.00", and a non-numeric price makes parseDouble throw.
                    String price = "0.00";
                    if(!StringUtils.isEmpty(chosenGoods.getSalePrice1())){
                        DecimalFormat df = new DecimalFormat("0.00");
                        price = df.format(Double.parseDouble(chosenGoods.getSalePrice1()));
                    }
                    bean.setUnitPrice(price);
                    bean.setSaleQty(chosenGoods.getCount());
                    list.add(bean);
                }
                setBottomPopup(list);
            }
        });
        tvProcureSupplier.setOnClickListener(view -> {
            Intent intent = new Intent(this, OperateProcureSelectSupplierActivity.class);
            // Request code 0. The result is handled in onActivityResult.
            intent.putExtra("type", "ProcureGoods");
            startActivityForResult(intent, 0);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that ends with RESULT_OK is treated as a supplier pick. Its name becomes the
        // supplierName filter and the search restarts at page 1.
        if (resultCode == RESULT_OK) {
            supplierId = data.getStringExtra("supplierId");
            supplierName = data.getStringExtra("supplierName");
            tvProcureSupplier.setText(supplierName);
            tvProcureSupplier.postInvalidate();
            pageNo = 1;
            stockGoods(true);
        }
    }

    @Override
    public void loadData(Object object, String from) {
        if (springView != null)
            springView.onFinishFreshAndLoad();
        switch (from) {
            case "list": // 获取商品
                OrderGoodListObject goodsPage = (OrderGoodListObject) object;
                ArrayList<OrderGoodObject> goods = goodsPage.getItems();
                // Each response replaces the adapter's rows with the returned page.
                adapter.setNewData(goods);
                if (goods == null || goods.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                for(OrderGoodObject item : goods){
                    if(!StringUtils.isEmpty(intentType)){
                        item.setQty(item.getQty());
                    }
                }
                // Load-more ends when the reported total equals the number of rows in this
                // response. Example: a total of 20 with 20 returned ends it, while a total of 45
                // with 20 returned leaves it open.
                if (Integer.parseInt(CommonUtils.getNumber(goodsPage.getTotalSize())) == goods.size())
                    adapter.loadMoreEnd();
                else
                    adapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void loadFail(String from, String msg) {
        if (springView != null)
            springView.onFinishFreshAndLoad();

        // Lets the list show its load-more failure state. pageNo steps back so a retry asks for
        // the same page.
        if (pageNo > 1) pageNo--;
        adapter.loadMoreFail();
    }
}

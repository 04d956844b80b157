/*
 * Lets the user pick goods from one storage to add to a transfer sheet and reports the chosen
 * items with their quantities. Pages come from TransferSheetPresenter through stockGoods, which
 * reads the current filters: keyword, four detail fields and supplier name. Results return through
 * loadData or loadFail, which share pageNo with the refresh, load-more and search handlers.
 * Quantity edits in the list or the review popup are kept in saveData, keyed by goods ID, and
 * setBottomCount recomputes the total shown at the bottom from that map. Save posts Notice 38 with
 * the selected beans, but only when at least one is selected, and then closes.
 */
package com.quanovo.chejiandan.lf.ui.transfer;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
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
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateSupplierListBean;
import com.quanovo.chejiandan.lf.adapter.transfer.TransferSheetPopupGoodsAdapter;
import com.quanovo.chejiandan.lf.adapter.transfer.TransferSheetSelectGoodAdapter;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetGoodsBean;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetGoodsListBean;
import com.quanovo.chejiandan.lf.dialog.transfer.SelectSupplierDialog;
import com.quanovo.chejiandan.lf.persenter.TransferSheetPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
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

public class TransferSheetGoodsListActivity extends BaseMvpActivity<TransferSheetPresenter> implements ILoadView {
    MyTitleBar titleBar;
    View viewBottomTop;
    LinearLayout layoutCountLeft;
    TextView tvProcureSupplier;
    TextView tvCountType;
    TextView tvCountAmount;
    LinearLayout layoutCountRight;
    TextView tvCountSave;
    LinearLayout layoutBottomCount;
    ImageView imgCountImage;
    SpringView springView;
    RecyclerView recyclerView;
    EditText inputEdt;
    TextView showTxt;
    TextView searchTxt;
    EditText codeEdt;
    EditText nameEdt;
    EditText factoryEdt;
    EditText brandEdt;
    LinearLayout searchLayout;

    /**
     * Holds the currently loaded page of goods; its beans are the same objects stored in saveData
     * after a quantity edit.
     */
    private TransferSheetSelectGoodAdapter adapter; // 商品的适配器

    private int mGoodsCount = 0;
    private String storageID;

    int pageNo = 1;        // 第几页
    private int pageSize = 10;     // 每页几条数据

    String supplierId;
    String supplierName = "";
    /**
     * Goods passed in under the "data" extra; handed to the list adapter when it is created.
     */
    private ArrayList<TransferSheetGoodsBean> checkGoods = new ArrayList<>(); // 判断是否需要选中
    /**
     * Selected goods keyed by ID; an entry exists only while its count is neither "0" nor empty.
     */
    private Map<String, TransferSheetGoodsBean> saveData = new HashMap<>();   // 保存传递的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is attached before the base class's onCreate runs, so anything the base does
        // with views during creation sees this layout.
        setContentView(R.layout.activity_treansfer_sheet_select_goods);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Both extras are optional: without them storageID stays null and checkGoods stays the
        // empty list from its initializer.
        if (extras.containsKey("storageID")){
            storageID = extras.getString("storageID");
        }
        if (extras.containsKey("data")){
            checkGoods = (ArrayList<TransferSheetGoodsBean>) extras.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransferSheetSelectGoodAdapter(checkGoods);
        recyclerView.setAdapter(adapter);

        inputEdt.setHint("支持名称、编码、助记码、品牌、OE等组合查询");

        springView.setHeader(new DefaultHeader(this));
        springView.setEnableFooter(false);

        // The initial load passes true, as the explicit searches do; pull-to-refresh and load-more
        // pass false.
        stockGoods(true);
    }

    public void stockGoods(boolean isShow) {
        // Empty text fields go through StringUtils.getNullOrString. The supplier filter is sent by
        // supplierName only; supplierId is stored but is not part of the request.
        Map map = new HashMap();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("storageID", storageID);
        map.put("isApp", 1);
        map.put("supplierName", StringUtils.getNullOrString(supplierName));
        map.put("name", StringUtils.getNullOrString(inputEdt.getText().toString()));
        map.put("goodsName", StringUtils.getNullOrString(nameEdt.getText().toString()));
        map.put("goodsCode", StringUtils.getNullOrString(codeEdt.getText().toString()));
        map.put("spec", StringUtils.getNullOrString(factoryEdt.getText().toString()));
        map.put("brand", StringUtils.getNullOrString(brandEdt.getText().toString()));
        // pageNo is passed alongside the map, which carries the same value under "page".
        mvpPresenter.listGoodsForTransSheet(pageNo, map, isShow);
    }

    @Override
    protected TransferSheetPresenter createPresenter() {
        return new TransferSheetPresenter(this, this);
    }

    @Override
    public void loadFail(String msg, String pageType) {
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        // Undoes the increment made by load-more so the same page is requested again. For example,
        // if page 3 fails, pageNo drops to 2, and the next load-more raises it back to 3. A
        // failure on page 1 leaves pageNo at 1.
        if (pageNo > 1) {
            pageNo--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void loadData(Object data, String pageType) {
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        // Only the "list" response is handled; any other pageType only stops the refresh
        // animation.
        switch (pageType) {
            case "list": // 商品列表
                TransferSheetGoodsListBean goodsDataList = (TransferSheetGoodsListBean) data;
                ArrayList<TransferSheetGoodsBean> goodsDataListItems = goodsDataList.getItems();
                adapter.setNewData(goodsDataListItems);
                if (goodsDataListItems == null || goodsDataListItems.size() == 0) {//如果为空显示空视图
                    adapter.setEmptyView(showEmptyView());
                }
                // Loading stops when the reported total, turned to a string, passed through
                // CommonUtils.getNumber and parsed as int, equals the item count of this response.
                // For example, a total of 7 with 7 items ends loading, while a total of 25 with 10
                // items allows another load-more. A null item list also ends it.
                if (goodsDataListItems == null || Integer.parseInt(CommonUtils.getNumber(String.valueOf(goodsDataList.getTotalSize()))) == goodsDataListItems.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // 跳转返回
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 刷新商品列表
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page, without the loading flag.
                pageNo = 1;
                stockGoods(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        // 加载更多商品
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; loadFail decrements it again if the request
                // fails.
                pageNo++;
                stockGoods(false);
            }
        }, recyclerView);
        // 给商品加数量
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int pos) {
            }

            @Override
            public void onItemChanged(int pos, Object data) {
                // 先改变数据再次加载
                TransferSheetGoodsBean newGoodsBean = adapter.getData().get(pos);
                newGoodsBean.setCount(data.toString());
                saveData.put(newGoodsBean.getID(), newGoodsBean);
                // A count of "0" or empty removes the item from the selection, so it no longer
                // counts toward the total or the saved list.
                if (newGoodsBean.getCount().equals("0") || StringUtils.isEmpty(newGoodsBean.getCount())) {
                    saveData.remove(newGoodsBean.getID());
                }
                // 给底部已选商品赋值
                setBottomCount();
            }
        });
        // 确认添加商品
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils is keyed by the view id, so quick repeated taps on Save are
                // dropped.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (saveData.size() > 0) {
                    // Notice code 38 carries the ArrayList built by setBottomCount, which also
                    // refreshes the total. With nothing selected no notice is sent, but the screen
                    // still closes.
                    post(new Notice(38, setBottomCount()));
                }
                finish();
            }
        });
        // 搜索栏软键盘搜索监听
        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(inputEdt);
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // Every new search restarts at page 1 and shows the loading state.
                pageNo = 1;
                stockGoods(true);
            }
        });
        // 进行搜索
        searchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                stockGoods(true);
            }
        });
        // 展开或收起搜索框
        showTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the detail search fields; the label switches between the expand text and
                // the collapse text to match.
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    showTxt.setText("展开");
                    searchLayout.setVisibility(View.GONE);
                } else {
                    showTxt.setText("收起");
                    searchLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // 查看已选商品
        layoutCountLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // setBottomCount is called again in the else branch, so the total is recomputed
                // twice. Both calls read the same saveData.
                if (setBottomCount().size() == 0) {
                    Toast.makeText(context, "请选择商品", Toast.LENGTH_SHORT).show();
                } else {
                    ArrayList<TransferSheetGoodsBean> dataList = setBottomCount();
                    List<TransferSheetGoodsBean> list = new ArrayList<>();
                    // The popup gets fresh beans that copy the ID, brand, name, price and count
                    // (as saleQty). Edits in the popup therefore do not touch the list beans
                    // directly; setChangeGoods copies them back by ID.
                    for (TransferSheetGoodsBean selectedBean : dataList) {
                        TransferSheetGoodsBean itemsBean = new TransferSheetGoodsBean();
                        itemsBean.setID(selectedBean.getID());
                        itemsBean.setBrandName(selectedBean.getBrandName());
                        itemsBean.setGoodsName(selectedBean.getGoodsName());
                        // The sale price is formatted with the pattern 0.00, so 12.5 is shown as
                        // "12.50".
                        String unitPrice = StringUtils.isEmpty("" + selectedBean.getSalePrice1()) ? "0.00" : new DecimalFormat("0.00").format(selectedBean.getSalePrice1());
                        itemsBean.setUnitPrice(unitPrice);
                        itemsBean.setSaleQty(selectedBean.getCount());
                        list.add(itemsBean);
                    }
                    setBottomPopup(list);
                }
            }
        });
        // 选择供应商
        tvProcureSupplier.setOnClickListener(v -> new SelectSupplierDialog(TransferSheetGoodsListActivity.this, TransferSheetGoodsListActivity.this, new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String tag) {
                // Any supplier change restarts at page 1. The tag "save" applies the chosen
                // supplier; any other tag clears the filter and restores the placeholder text.
                pageNo = 1;
                if ("save".equals(tag)) {
                    OperateSupplierListBean.ItemsBean itemsBean = (OperateSupplierListBean.ItemsBean) data;
                    supplierId = itemsBean.getId();
                    supplierName = itemsBean.getSupplierName();
                    tvProcureSupplier.setText(supplierName);
                } else {
                    supplierId = "";
                    supplierName = "";
                    tvProcureSupplier.setText("选择供应商");
                }
                stockGoods(true);
            }
        }));
    }

    /**
     * 计算商品的数量
     */
    private ArrayList<TransferSheetGoodsBean> setBottomCount() {
        // Sums the counts of all entries in saveData, treating an empty count as 0. For example,
        // counts "2" and "3" give 5. A count that is not an integer makes Integer.parseInt throw.
        mGoodsCount = 0;
        ArrayList<TransferSheetGoodsBean> selectedGoods = new ArrayList<>();
        // Iterates a HashMap, so the returned list has no guaranteed order.
        for (String goodsId : saveData.keySet()) {
            TransferSheetGoodsBean goodsBean = saveData.get(goodsId);
            // Side effect: every selected bean has its location set from its location name before
            // it is returned or posted.
            goodsBean.setLocation(goodsBean.getLocationName());
            selectedGoods.add(goodsBean);                     // 获取已选商品
            String qty = StringUtils.isEmpty(goodsBean.getCount()) ? "0" : goodsBean.getCount();
            mGoodsCount += Integer.parseInt(qty);
        }
        tvCountAmount.setText("" + mGoodsCount);
        return selectedGoods;
    }

    /**
     * 展示已被选中的商品列表的popup
     */
    private void setBottomPopup(List<TransferSheetGoodsBean> dataList) {
        // Dims the activity while the popup is open; the dismiss listener restores alpha 1.
        bgAlpha(0.5f);//设置屏幕透明度
        View mPopupWindowView = View.inflate(this, R.layout.popup_operate_selece_project, null);
        //创建PopupWindow实例，宽度铺满，高度为屏幕的一半
        PopupWindow mPopupWindow = new PopupWindow(mPopupWindowView, LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        // A background drawable together with focusable lets touches outside the popup and the
        // Back key dismiss it, which in turn restores the dimming.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation); //设置弹窗的动画
        mPopupWindowView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupWindow.showAtLocation(mPopupWindowView, Gravity.BOTTOM, 0, 0);
        TextView title_txt = mPopupWindowView.findViewById(R.id.tv_popup_title);
        TextView clear_txt = mPopupWindowView.findViewById(R.id.tv_popup_clear);
        RecyclerView recyclerView = mPopupWindowView.findViewById(R.id.recyclerView);
        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);
        TransferSheetPopupGoodsAdapter projectAdapter = new TransferSheetPopupGoodsAdapter(R.layout.item_popup_order, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(projectAdapter);
        title_txt.setText("已选商品");
        // 清空已选商品列表
        clear_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Clearing empties the whole selection and zeroes the count of every loaded list
                // item. It then refreshes the list, updates the total, which becomes 0, and closes
                // the popup. The cast assumes the adapter's data is an ArrayList.
                ArrayList<TransferSheetGoodsBean> items = (ArrayList<TransferSheetGoodsBean>) adapter.getData();
                saveData.clear();
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setCount("0");
                }
                adapter.setNewData(items);
                setBottomCount();
                mPopupWindow.dismiss();
            }
        });
        // 展示列表数量变化回调
        projectAdapter.setPopupChangeGoods(new TransferSheetPopupGoodsAdapter.PopupChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int pos, String count) {
                ArrayList<TransferSheetGoodsBean> items = (ArrayList<TransferSheetGoodsBean>) adapter.getData();
                // Copies a popup quantity change back to the list bean with the same ID and to the
                // saved bean, which is often that same object.
                projectAdapter.getData().get(pos).setSaleQty(count);
                for (int i = 0; i < items.size(); i++) {
                    if (projectAdapter.getData().get(pos).getID().equals(items.get(i).getID())) {
                        items.get(i).setCount(projectAdapter.getData().get(pos).getSaleQty());
                    }
                }
                TransferSheetGoodsBean savedBean = saveData.get(projectAdapter.getData().get(pos).getID());
                if (savedBean != null) {
                    savedBean.setCount(projectAdapter.getData().get(pos).getSaleQty());
                }
                // A quantity of "0" drops the item from both saveData and the popup list. The
                // removal uses pos, so pos must still match the popup data at this point.
                if (projectAdapter.getData().get(pos).getSaleQty().equals("0")) {
                    saveData.remove(projectAdapter.getData().get(pos).getID());
                    projectAdapter.getData().remove(pos);
                }
                // Both adapters are refreshed and the total recomputed, so the list, popup and
                // bottom count stay in step.
                projectAdapter.setNewData(projectAdapter.getData());
                adapter.setNewData(items);
                setBottomCount();
                // The popup closes itself once its last item is removed.
                if (projectAdapter.getData().size() == 0) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // 消失事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置屏幕恢复透明度
                bgAlpha(1f);
            }
        });
    }

    //设置屏幕透明度
    private void bgAlpha(float alpha) {
        // Changes the alpha of the whole activity window, with FLAG_DIM_BEHIND added, to fade the
        // content behind the popup.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(attributes);
    }

}

/*
 * Lists goods for stock warning review in pages, filtered by warning state, enabled state, four
 * text boxes and a sift object edited in a dialog, with OperatePresenter's answers coming back to
 * loadData or loadFail. Each filter change, search tap and pull-to-refresh resets pageNo to 1,
 * while the adapter's load-more callback advances it. A title bar button opens the barcode scanner
 * with request code 27, and the scanned content is sent as a separate query whose "scan" reply
 * replaces the list and ends paging. Tapping a row opens the stock price screen for that goods ID.
 */
package com.quanovo.chejiandan.qwj.ui.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.GoodsSiftObject;
import com.quanovo.chejiandan.bean.operate.OperateGoodsWarningListObject;
import com.quanovo.chejiandan.bean.operate.OperateGoodsWarningObject;
import com.quanovo.chejiandan.qwj.adapter.operate.GoodsQtyWarningAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.GoodsQtyWarningSiftDialog;
import com.quanovo.chejiandan.qwj.dialog.PullDownSingleChooseDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GoodsQtyWarningActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleView;
    TextView stockTxt;
    TextView enableTxt;
    EditText code1Edt;
    EditText nameEdt;
    /**
     * code1Edt feeds the goodsCode parameter and code2Edt the spec parameter.
     */
    EditText code2Edt;
    EditText factoryEdt;
    TextView searchTxt;
    SpringView refreshLayout;
    RecyclerView list;

    private String intentType;
    private int pageNo = 1;
    private int PAGESIZE = 20;
    private GoodsQtyWarningAdapter adapter = new GoodsQtyWarningAdapter();
    /**
     * Label order matters: showPullDialog turns the chosen index into a filter code, so index 0
     * must stay the "all" entry in both lists.
     */
    private ArrayList<String> stocks = new ArrayList<>();
    private ArrayList<String> enables = new ArrayList<>();
    private String isEnable = "0";  //是否启用 全部-空 启用-0 禁用-1
    private String isWarning;  //是否库存预警 全部-空 否-0 是-1
    /**
     * Starts with the stored shop name and ID from initData; the sift dialog's result replaces it
     * wholesale.
     */
    private GoodsSiftObject siftObject = new GoodsSiftObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_qty_warning);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // intentType is set only when the key is present and stays null otherwise.
        if (bundle.containsKey("type")) {
            intentType = bundle.getString("type");
        }
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        stocks.add("库存预警-全部");
        stocks.add("库存预警-否");
        stocks.add("库存预警-是");
        enables.add("全部");
        enables.add("启用");
        enables.add("禁用");

        // Setting the shop here means the very first query already carries shopID.
        siftObject.setShopName(ShareUtils.getShopName());
        siftObject.setShopID(ShareUtils.getShopId());

        // Without a type extra the screen opens filtered to warning goods only ("1"); with one it
        // opens on all goods.
        if (StringUtils.isEmpty(intentType)) {
            isWarning = "1";
            stockTxt.setText("库存预警-是");
        } else {
            isWarning = "";
            stockTxt.setText("库存预警-全部");
        }

        goodsQtyWarningList(true);
    }

    /**
     * Builds the request from pageNo, the two drop-down codes, the four text boxes and the sift
     * object; isDialog is true for searches and filter changes and false for refresh and
     * load-more.
     */
    public void goodsQtyWarningList(boolean isDialog) {
        Map map = new HashMap();
        map.put("page", pageNo);
        map.put("limit", PAGESIZE);
        map.put("isEnable", isEnable);
        map.put("isWarning", isWarning);
        map.put("goodsCode", StringUtils.getNullOrString(code1Edt.getText().toString()));
        map.put("goodsName", StringUtils.getNullOrString(nameEdt.getText().toString()));
        map.put("brand", siftObject.getBrand());
        map.put("spec", StringUtils.getNullOrString(code2Edt.getText().toString()));
        map.put("factoryCode", StringUtils.getNullOrString(factoryEdt.getText().toString()));
        map.put("scanCode", siftObject.getScanCode());
        map.put("categoryID", siftObject.getCategoryID());
        map.put("shopID", siftObject.getShopID());

        mvpPresenter.goodsQtyWarningList(pageNo, map, isDialog);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner is launched from the callback given to PermissionsMangerUtils with
                // the "scan" key, and its result comes back in onActivityResult under request code
                // 27.
                new PermissionsMangerUtils(GoodsQtyWarningActivity.this, "scan", () -> {
                    Intent intent = new Intent(GoodsQtyWarningActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, 27);
                });
            }
        });

        titleView.getRightImage2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSiftDialog();
            }
        });

        searchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                goodsQtyWarningList(true);
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                goodsQtyWarningList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; loadFail steps it back if that page
                // fails.
                pageNo++;
                goodsQtyWarningList(false);
            }
        }, list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OperateGoodsWarningListObject item = (OperateGoodsWarningListObject) adapter.getItem(position);
                Intent intent = new Intent(context, OperateGoodsStockPriceActivity.class);
                intent.putExtra("id", item.getID());
                intent.putExtra("showPrice", true);
                // The name extra is the goods name, a line break, then brand and factory code
                // separated by a space.
                intent.putExtra("name", item.getGoodsName() + "\n" + item.getBrandName() + " " + item.getFactoryCode());
                startActivity(intent);
            }
        });
    }

    /**
     * 显示筛选条件Dialog
     */
    private void showSiftDialog() {
        new GoodsQtyWarningSiftDialog(this, this, siftObject, new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String key) {
                // Later queries take brand, scan code, category and shop from this returned
                // object.
                siftObject = (GoodsSiftObject) data;
                pageNo = 1;
                goodsQtyWarningList(true);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_stock:  //库存预警
                showPullDialog(view, stockTxt, true);
                break;
            case R.id.layout_enable:  //是否启用
                showPullDialog(view, enableTxt, false);
                break;
        }
    }

    /**
     * 显示库存预警、是否启用下拉选框
     *
     * @param view     点击的视图
     * @param textView 显示结果
     * @param isStock  是否为库存预警选框
     */
    private void showPullDialog(View view, TextView textView, boolean isStock) {
        new PullDownSingleChooseDialog(this, view, isStock ? stocks : enables, textView, new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String key) {
                int index = (int) data;
                if (isStock) {  //库存预警
                    // Index 0 maps to an empty code and any other index to index minus one, with
                    // the subtraction done before the string join: picking index 2 sends "1".
                    isWarning = index == 0 ? "" : index - 1 + "";
                    stockTxt.setText(stocks.get(index));
                } else {
                    // Same mapping for the enabled filter: index 1 sends "0" and index 2 sends
                    // "1".
                    isEnable = index == 0 ? "" : index - 1 + "";
                    enableTxt.setText(enables.get(index));
                }
                pageNo = 1;
                goodsQtyWarningList(true);
            }
        });
    }

    @Override
    public void loadData(Object data, String key) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (key) {
            case "list":
                OperateGoodsWarningObject object = (OperateGoodsWarningObject) data;
                ArrayList<OperateGoodsWarningListObject> list = object.getItems();
                // setNewData replaces whatever the adapter held with this response's items.
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Load-more ends when the parsed total equals this response's item count; a total
                // of 7 with 7 items ends it, while a total of 30 with 20 items keeps it open.
                if (Integer.parseInt(CommonUtils.getNumber(object.getTotalSize())) == (list == null ? 0 : list.size())) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "scan":
                // A scan reply is a plain list with no total, so the list is replaced and
                // load-more is closed at once; an empty reply only shows a toast and leaves the
                // current list as it is.
                ArrayList<OperateGoodsWarningListObject> scanList = (ArrayList<OperateGoodsWarningListObject>) data;
                if (scanList == null || scanList.size() == 0) {
                    ToastUtils.showShort("未查询到相关商品");
                    return;
                }

                adapter.setNewData(scanList);
                adapter.loadMoreEnd();
                break;
        }

    }

    @Override
    public void loadFail(String msg, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // A failed later page is stepped back, so a retry asks for it again.
        if ("list".equals(tag) && pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 2 returns here, before the request code is even checked.
        if (resultCode == 2) {
            data.getStringExtra("id");
            data.getStringExtra("name");
            return;
        }

        switch (requestCode) {
            case 27:
                switch (resultCode) {
                    // Only a successful scan that returns data sends codedContent as scanCode; the
                    // reply arrives in loadData under "scan".
                    case RESULT_OK:
                        if (data != null) {
                            String content = data.getStringExtra("codedContent");
                            Map map = new HashMap();
                            map.put("scanCode", content);
                            mvpPresenter.goodsQtyWarningScan(map);
                        }
                        break;
                    // A cancelled scan and any other result code show different toasts and send no
                    // query.
                    case RESULT_CANCELED:
                        ToastUtils.showShort("扫描已取消");
                        break;
                    default:
                        ToastUtils.showShort("扫描失败");
                        break;
                }
                break;
        }
    }

}

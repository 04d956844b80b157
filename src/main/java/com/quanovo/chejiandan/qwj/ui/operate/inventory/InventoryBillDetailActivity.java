/*
 * Shows one stock-take sheet, identified by an id from the launch extras, and lets the user
 * collapse its sections, open an unaudited sheet for editing, or audit it. onResume and
 * pull-to-refresh both ask the presenter for the sheet, and the presenter reports back through
 * loadData or loadFail with a tag. The "detail" result fills the views and stores detailObject,
 * which the edit button later passes on. A "save" result triggers a fresh fetch so the new state
 * is shown. The audit button opens a dimmed confirmation popup, and confirming sends the same id
 * to the presenter.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.InventoryDetailInfoObject;
import com.quanovo.chejiandan.bean.operate.InventoryDetailObject;
import com.quanovo.chejiandan.bean.operate.InventoryGoodObject;
import com.quanovo.chejiandan.qwj.adapter.operate.InventoryDetailGoodAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.CustomItemDecoration;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InventoryBillDetailActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleBar;
    SpringView refreshLayout;
    ImageView stateImg;
    TextView stateTxt;
    LinearLayout infoLayout;
    TextView detailsSnTxt;
    TextView dateTxt;
    TextView warehouseTxt;
    TextView remarksTxt;
    ImageView showImg;
    ImageView showgoodsImg;
    RecyclerView list;
    TextView moneyTxt;
    LinearLayout clickLayout;

    private String id;
    private InventoryDetailGoodAdapter adapter = new InventoryDetailGoodAdapter();
    private InventoryDetailObject detailObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // permitAll lifts every StrictMode check on this thread, including disk and network access
        // on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // The layout is set before super.onCreate, so whatever the base class does in onCreate
        // already finds the content view in place.
        setContentView(R.layout.activity_inventory_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without an "id" extra the field stays null, and every request below is sent with a null
        // id.
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
    }

    @Override
    protected void initData() {
        // The status bar is transparent and the window does not fit system windows, so content
        // draws under it; the title bar's top margin is set to the status bar height to push it
        // below.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(false).autoDarkModeEnable(true).init();
        LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        titleLayoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(titleLayoutParams);

        refreshLayout.setHeader(new DefaultHeader(this));
        // Only the pull-down header is enabled, because the detail has no further pages to load.
        refreshLayout.setEnableFooter(false);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);
    }

    /**
     * loading is passed on to the presenter: true on resume and after saving, false on
     * pull-to-refresh, where the spring header already shows progress.
     */
    private void stockManageDetail(boolean loading) {
        Map map = new HashMap<>();
        map.put("id", id);
        mvpPresenter.stockManageDetail(map, loading);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.readyGoMain();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                stockManageDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @Override
    public void loadData(Object object, String tag) {
        // Runs before the switch so the refresh animation stops whatever the tag is.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        switch (tag) {
            case "detail":
                detailObject = (InventoryDetailObject) object;
                InventoryDetailInfoObject sheetObject = detailObject.getStockTakeSheet();
                loadStatus(sheetObject.getInventoryState());
                detailsSnTxt.setText(sheetObject.getCode());
                dateTxt.setText(sheetObject.getStockTakeTime());
                warehouseTxt.setText(sheetObject.getStorageName());
                // Shows "暂无" (none) when the comment is null or empty.
                remarksTxt.setText(StringUtils.isEmpty(sheetObject.getComment()) ? "暂无" : sheetObject.getComment());
                ArrayList<InventoryGoodObject> goodData = detailObject.getTransferDetail();
                // Shows profit minus shortage, computed with BigDecimal; for example, a profit of
                // 120.5 and a shortage of 20 give "¥ 100.5".
                moneyTxt.setText("¥ " + new BigDecimal(sheetObject.getProfitMoney()).subtract(new BigDecimal(sheetObject.getShortMoney())));
                adapter.setNewData(goodData);
                break;
            case "save":
                // Fetches the sheet again with the loading indicator, so the new audit state and
                // action bar replace the old ones.
                stockManageDetail(true);
                break;
            default:
                break;
        }
    }

    private void loadStatus(String status) {
        // The edit and audit actions are visible only for status "0". Any status other than "0" or
        // "1" hides them and leaves the previous icon and text in place.
        clickLayout.setVisibility(View.GONE);
        if (status.equals("0")) {
            clickLayout.setVisibility(View.VISIBLE);
        }

        switch (status) {
            case "1":
                stateImg.setImageResource(R.mipmap.mall_icon_comp);
                stateTxt.setText("已审核 ");
                break;
            case "0":
                stateImg.setImageResource(R.mipmap.icon_status_wait);
                stateTxt.setText("未审核");
                break;
        }
    }

    public void onClick(View v) {
        // A second guard against rapid taps on top of the debouncing listeners that the binding
        // sets up.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.img_show:
                // Toggles the info section; the arrow is rotated 180 degrees while the section is
                // collapsed and 0 while it is open.
                if (infoLayout.getVisibility() == View.VISIBLE) {
                    showImg.setRotation(180);
                    infoLayout.setVisibility(View.GONE);
                } else {
                    showImg.setRotation(0);
                    infoLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_goods_show:
                if (list.getVisibility() == View.VISIBLE) {
                    showgoodsImg.setRotation(180);
                    list.setVisibility(View.GONE);
                } else {
                    showgoodsImg.setRotation(0);
                    list.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txt_click1:
                // 编辑
                ArrayList<InventoryGoodObject> dataList = detailObject.getTransferDetail();
                if (dataList != null && dataList.size() > 0) {
                    for (InventoryGoodObject line : dataList) {
                        line.setID(line.getGoodsID());
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", detailObject);
                readyGo(InventoryBillActivity.class, bundle);
                break;
            case R.id.txt_click2:
                // Refuses to audit a sheet with no goods lines and shows "请添加商品" (please add
                // goods).
                if (adapter.getData().size() == 0) {
                    ToastUtils.showShort("请添加商品");
                    return;
                }
                setSaveDialog();
                break;
        }
    }

    /**
     * Dims the window to half opacity and shows a full-screen popup asking for confirmation; its
     * title says the sheet can no longer be edited after auditing. Confirming sends the sheet id
     * to examineStockSheet.
     */
    private void setSaveDialog() {
        bgAlpha(0.5f);
        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // A background drawable and focusable set to true let a touch outside the popup or the
        // back key dismiss it. The dismiss listener resets alpha on every dismiss path.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> bgAlpha(1f));

        View parent = getLayoutInflater().inflate(R.layout.item_dialog_procure_examine, null);
        popupWindow.setContentView(parent);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView txtTitle = parent.findViewById(R.id.title);
        TextView txtMessage = parent.findViewById(R.id.message);
        LinearLayout timeLayout = parent.findViewById(R.id.layout_time);
        // The shared dialog layout has a time row that this confirmation does not use.
        timeLayout.setVisibility(View.GONE);
        txtTitle.setText("审核后本单将无法修改，是否继续？");
        txtMessage.setText("注：商品库存相应更新，但不影响成本价格及历史报表数据。");
        Button btnLeft = parent.findViewById(R.id.no);
        btnLeft.setText("取消");
        Button btnRight = parent.findViewById(R.id.yes);
        btnRight.setText("保存");
        btnLeft.setOnClickListener(v -> {
            popupWindow.dismiss();
            bgAlpha(1f);
        });
        btnRight.setOnClickListener(v -> {
            popupWindow.dismiss();
            bgAlpha(1f);
            Map map = new HashMap<>();
            map.put("id", id);
            mvpPresenter.examineStockSheet(map);
        });
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it behind the popup, and 1 restores
     * full opacity.
     */
    private void bgAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void loadFail(String msg, String tag) {
        // A failure only stops the refresh animation; the views keep whatever they last showed.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is created again if it is null so that the fetch below has one to use.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, this);
        }
        // Fetches on every resume, so returning from the edit screen shows the sheet as it was
        // saved there.
        stockManageDetail(true);
    }
}

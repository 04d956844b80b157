/*
 * Shows one inventory count sheet, with its basic details (code, count time, warehouse, remarks,
 * state) and a paged list of counted goods with count and difference totals. It lets the user page
 * through the goods, open the sheet for editing, print it, or confirm the audit. Requests go
 * through OperatePresenter: one for the basic details and one for a single page of goods. Answers
 * come back through loadData, tagged by a type name, and each tag fills its own part of the
 * screen. The sheet id from the extras, the current page and the last known page count are shared
 * by every request and by the paging buttons.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsBasisBean;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsGoodsBean;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsGoodsItemBean;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsGoodsTitleBean;
import com.quanovo.chejiandan.qwj.adapter.operate.InventoryBillDetailsNewAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.utils.AppOrderPrintUtils;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InventoryBillDetailNewActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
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
    RecyclerView list;
    TextView moneyTxt;
    LinearLayout clickLayout;
    LinearLayout goodsLayout;
    TextView inventoryNumTxt;
    TextView inventoryTotalTxt;
    TextView inventoryPageNumTxt;
    TextView inventoryPageTotalTxt;
    TextView pageTxt;
    TextView differTotalTxt;
    TextView differMoneyTxt;

    /**
     * Holds only the items of the current goods page; its data is also what the audit button
     * checks for emptiness.
     */
    private InventoryBillDetailsNewAdapter adapter = new InventoryBillDetailsNewAdapter();
    private String id;
    /**
     * Null until a "detail_basis" response arrives; loadStatus reads its shop ID and the edit
     * button passes it on to the next screen.
     */
    private InventoryDetailsBasisBean basisBean;

    /**
     * page is 1-based and is sent as-is with every goods request; limit stays at 10 items per
     * request.
     */
    private int page = 1, limit = 10;
    /**
     * Kept as the string the server returns and parsed on each next-page tap; starting at "1"
     * means next-page is refused until the first goods response sets it.
     */
    private String totalPage = "1";
    /**
     * Parallel lists where index i of printTitles pairs with index i of printTypes; initData adds
     * exactly one entry to each.
     */
    private List<String> printTitles = new ArrayList<>();
    private List<String> printTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Relaxes the StrictMode thread policy to allow every operation, so work on this thread
        // raises no StrictMode violation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_new_inventory_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without an "id" extra the field stays null, and that null is what every request below
        // puts in its params.
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).
                keyboardEnable(false).statusBarDarkFont(false).autoDarkModeEnable(true).init();
        // With a transparent status bar and fitsSystemWindows off, the content draws under the
        // status bar; a top margin equal to the status bar height keeps the title bar below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-down refresh is used; the load-more callback in setListener is empty.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Both the basic details and the first goods page are requested here, and loadData handles
        // each answer under its own tag.
        getBasisDetail(true);
        getStockTakeSheetParts(true);
        // The print button appears only when the app-wide print flag is on.
        if (ShareUtils.getAppPrintType()) {
            titleBar.getRightImage2().setVisibility(View.VISIBLE);
        } else {
            titleBar.getRightImage2().setVisibility(View.GONE);
        }

        printTitles.add("打印");
        printTypes.add("13");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends only the sheet id; loadData fills the header and the state from the "detail_basis"
     * response.
     */
    private void getBasisDetail(boolean showLoading) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        mvpPresenter.stockTakeSheetDetailBasic(params, showLoading);
    }

    /**
     * Sends the current page and limit; the paging buttons change page first and then call this,
     * so page 3 sends page=3 and limit=10.
     */
    private void getStockTakeSheetParts(boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("page", page);
        params.put("limit", limit);
        mvpPresenter.getStockTakeSheetParts(params, showLoading);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });
        titleBar.getRightImage2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id are dropped before the dialog opens.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Passes the sheet code as currently shown in detailsSnTxt, so before the details
                // load it passes whatever text that view holds.
                AppOrderPrintUtils.showPrintDialog(InventoryBillDetailNewActivity.this,
                        printTitles, printTypes, id, detailsSnTxt.getText().toString());
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {

            // Pull-down reloads only the basic details; the goods page and its totals keep what
            // they last showed.
            @Override
            public void onRefresh() {
                getBasisDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @Override
    public void loadData(Object response, String typeName) {
        // Ends the refresh animation on every response, including goods pages requested by the
        // paging buttons.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (typeName) {
            case "goods_list":
                InventoryDetailsGoodsBean goodsBean = (InventoryDetailsGoodsBean) response;
                // rowSum carries the sheet-wide and per-page totals as strings that are shown
                // directly.
                InventoryDetailsGoodsTitleBean rowSumBean = goodsBean.getRowSum();
                inventoryNumTxt.setText(rowSumBean.getInventoryCount());
                inventoryTotalTxt.setText("/" + rowSumBean.getTotalCount());

                inventoryPageNumTxt.setText(rowSumBean.getPageCount());
                inventoryPageTotalTxt.setText("/" + rowSumBean.getPageTotal());

                // Shows the local page against the server page count, e.g. page 2 with getPage "5"
                // gives "2/5".
                pageTxt.setText(page + "/" + rowSumBean.getPage());

                // moneyTxt and differMoneyTxt both show the difference amount; only moneyTxt gets
                // the "¥ " prefix.
                moneyTxt.setText("¥ " + rowSumBean.getDifferMoney());
                // Stored so the next-page button knows where to stop.
                totalPage = rowSumBean.getPage();

                differTotalTxt.setText(rowSumBean.getDifferQty());
                differMoneyTxt.setText(rowSumBean.getDifferMoney());

                List<InventoryDetailsGoodsItemBean> goodsItemBeans = goodsBean.getItems();
                // An empty page hides the whole goods section instead of showing an empty list.
                if (goodsItemBeans.size() > 0) {
                    goodsLayout.setVisibility(View.VISIBLE);
                } else {
                    goodsLayout.setVisibility(View.GONE);
                }
                // Replaces the list with this page's items only; earlier pages are not kept.
                adapter.setNewData(goodsItemBeans);
                break;

            case "detail_basis":
                basisBean = (InventoryDetailsBasisBean) response;
                detailsSnTxt.setText(basisBean.getCode());
                dateTxt.setText(basisBean.getStockTakeTime());
                warehouseTxt.setText(basisBean.getStorageName());
                // An empty comment is shown as "暂无".
                remarksTxt.setText(StringUtils.isEmpty(basisBean.getComment()) ? "暂无" : basisBean.getComment());
                loadStatus(basisBean.getInventoryState());
                Log.i("json1", new Gson().toJson(response));
                break;

            // After a save response the basic details are fetched again, so the state text and
            // action buttons follow the new state.
            case "save_details":
                getBasisDetail(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {
        // A failure only stops the refresh animation; the data already shown stays in place.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    /**
     * Hides the action buttons first, then shows them only for state "0" or "2" when the logged-in
     * shop ID equals the sheet's shop ID; state "1" always leaves them hidden. It reads basisBean,
     * so it runs only after that field is set.
     */
    private void loadStatus(String state) {
        clickLayout.setVisibility(View.GONE);
        if((state.equals("0") || state.equals("2")) && ShareUtils.getShopId().equals(basisBean.getShopID())){
            clickLayout.setVisibility(View.VISIBLE);
        }
        // Any state other than "0", "1" or "2" leaves the image and text as they were.
        switch (state) {
            case "0"://未审核
                stateImg.setImageResource(R.mipmap.icon_status_wait);
                stateTxt.setText("未审核");
                break;

            case "1"://已审核
                stateImg.setImageResource(R.mipmap.mall_icon_comp);
                stateTxt.setText("已审核 ");
                break;

            case "2"://盘点中
                stateImg.setImageResource(R.mipmap.icon_status_wait);
                stateTxt.setText("盘点中");
                break;
        }
    }

    /**
     * Receives clicks from the five views wired up in the binding class and drops repeated taps on
     * the same view id.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_show:
                // Collapsing the info block turns the arrow 180 degrees, and expanding it turns
                // the arrow back to 0.
                if (infoLayout.getVisibility() == View.VISIBLE) {
                    showImg.setRotation(180);
                    infoLayout.setVisibility(View.GONE);
                } else {
                    showImg.setRotation(0);
                    infoLayout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.layout_up_page://上一页
                // page never goes below 1; on page 1 only a toast is shown.
                if (page > 1) {
                    page--;
                    getStockTakeSheetParts(true);
                } else {
                    Toast.makeText(context, "已经是第一页", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.layout_next_page://下一页
                // With page 5 and totalPage "5" the request is skipped and the last-page toast
                // appears.
                if (page < Integer.parseInt(totalPage)) {
                    page++;
                    getStockTakeSheetParts(true);
                } else {
                    Toast.makeText(context, "已经是最后一页", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.txt_click1:
                // The edit screen receives the sheet id as "sheetID" and the whole basisBean, and
                // this screen closes after starting it.
                Bundle bundle = new Bundle();
                bundle.putString("sheetID", id);
                bundle.putSerializable("basisBean", basisBean);
                readyGo(InventoryBillNewActivity.class, bundle);
                finish();
                break;

            case R.id.txt_click2://审核
                // Checks only the items of the goods page currently loaded in the adapter.
                if(adapter.getData().size()==0){
                    Toast.makeText(context, "请添加商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                setSaveDialog();
                break;
        }
    }

    /**
     * Shows a full-screen confirmation popup; "保存" sends examineStockSheet with the sheet id, and
     * "取消" only closes the popup.
     */
    private void setSaveDialog() {
        // Dims the whole window to half opacity; the dismiss listener below brings it back to
        // full.
        bgAlpha(0.5f);
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // A background drawable lets the focusable popup be closed by an outside touch or the back
        // key, which in turn runs the dismiss listener.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> bgAlpha(1f));

        View dialogView = getLayoutInflater().inflate(R.layout.item_dialog_procure_examine, null);
        popupWindow.setContentView(dialogView);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView title = dialogView.findViewById(R.id.title);
        TextView message = dialogView.findViewById(R.id.message);
        LinearLayout layoutTime = dialogView.findViewById(R.id.layout_time);
        // The time row of this shared dialog layout is not used here.
        layoutTime.setVisibility(View.GONE);
        title.setText("审核后本单将无法修改，是否继续？");
        message.setText("注：商品库存相应更新，但不影响成本价格及历史报表数据。");
        Button no = dialogView.findViewById(R.id.no);
        no.setText("取消");
        Button yes = dialogView.findViewById(R.id.yes);
        yes.setText("保存");
        // Both buttons restore the window opacity themselves in addition to the dismiss listener.
        no.setOnClickListener(v -> {
            popupWindow.dismiss();
            bgAlpha(1f);
        });
        yes.setOnClickListener(v -> {
            popupWindow.dismiss();
            bgAlpha(1f);
            Map<String, String> params = new HashMap<>();
            params.put("id", id);
            mvpPresenter.examineStockSheet(params);
        });
    }

    /**
     * Sets the activity window's alpha, so 0.5f dims everything behind the popup and 1f restores
     * it.
     */
    private void bgAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }


}

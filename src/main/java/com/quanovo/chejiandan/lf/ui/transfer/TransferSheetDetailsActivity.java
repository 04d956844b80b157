/*
 * Shows one transfer sheet, identified by the "id" extra, and lets the user refresh, print, edit,
 * delete or approve it. Requests go through TransferSheetPresenter, and replies reach loadData
 * with a method tag that selects the reaction. The "detail" tag fills the views and goods list,
 * "delete" closes the screen, "examine" reloads the sheet, and any other tag starts a
 * pull-to-refresh. The loaded TransferSheetDetailsBean is the state that printing, item taps and
 * the closing notice rely on. Bus notice 39 carries an order id and reloads details for it.
 */
package com.quanovo.chejiandan.lf.ui.transfer;

import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.transfer.TransferSheetDetailsAdapter;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetDetailsBean;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetGoodsBean;
import com.quanovo.chejiandan.lf.dialog.transfer.TransferSheetDetailsDialog;
import com.quanovo.chejiandan.lf.persenter.TransferSheetPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.utils.AppOrderPrintUtils;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.CustomItemDecoration;
import com.quanovo.chejiandan.qwj.utils.HintDialogUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferSheetDetailsActivity extends BaseMvpActivity<TransferSheetPresenter> implements ILoadView {

    MyTitleBar titleView;
    SpringView layout_refresh;

    ImageView img_state;
    TextView txt_state;
    LinearLayout ll_transfer_sheet;

    ImageView img_info;
    LinearLayout layout_info;
    TextView txt_num;
    TextView txt_out_warehouse;
    TextView txt_in_warehouse;
    TextView txt_handler_name;
    TextView txt_time;

    ImageView img_goods;
    LinearLayout layout_goods;
    LinearLayout ll_goods_list;
    RecyclerView recyclerView;

    ImageView img_other;
    LinearLayout layout_other;
    TextView txt_comment;
    TextView txt_audit_time;
    TextView txt_operator_name;
    TextView txt_edit_click;
    TextView txt_delete_click;
    TextView txt_examine_click;

    /**
     * Sheet id from the launch extras; it is sent as the "id" parameter of every request and stays
     * null when the extra is missing.
     */
    private String id;
    private TransferSheetDetailsAdapter adapter = new TransferSheetDetailsAdapter();

    /**
     * Null until the first "detail" reply; the print button, the delete branch and onDestroy check
     * it before use.
     */
    private TransferSheetDetailsBean transferSheetDetailsBean;
    /**
     * Parallel lists handed to the print dialog: the title at index i labels the print type at
     * index i of printTypes.
     */
    private List<String> printTitles = new ArrayList<>();
    private List<String> printTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_transfer_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so these status-bar settings, with dark font, are what the screen
        // shows after returning to it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    protected void initData() {
        titleView.setTitle("转出仓详情");
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        // With a transparent status bar and fitsSystemWindows off, content starts under the status
        // bar, so the title bar is pushed down by exactly the status bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutParams);
        layout_refresh.setHeader(new DefaultHeader(this));
        // Only pull-down refresh is used; loading more is disabled and onLoadmore is left empty.
        layout_refresh.setEnableFooter(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // ConvertUtils.dp2px(0.5f) gives the divider height in pixels, for example (int)(0.5 * 3 +
        // 0.5) = 2 px at density 3.
        recyclerView.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        recyclerView.setAdapter(adapter);

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The initial load passes true and the pull-to-refresh reload passes false; loadData's
        // "detail" branch fills the screen from the result.
        mvpPresenter.getTransferSheetDetails(map, true);


        // The second right-hand icon opens the print dialog and is shown only when
        // ShareUtils.getAppPrintType() is true.
        if (ShareUtils.getAppPrintType()) {
            titleView.getRightImage2().setVisibility(View.VISIBLE);
        }else {
            titleView.getRightImage2().setVisibility(View.GONE);
        }
        // A single print option is registered, pairing this title with type "30".
        printTitles.add("打印");
        printTypes.add("30");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without an "id" key, id keeps its previous value, which is null on first creation.
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
    }

    @Override
    protected TransferSheetPresenter createPresenter() {
        return new TransferSheetPresenter(this, this);
    }

    @Override
    public void loadData(Object bean, String method) {
        // Any reply ends a running refresh animation, whatever its tag.
        if (null != layout_refresh) {
            layout_refresh.onFinishFreshAndLoad();
        }
        switch (method) {
            case "detail":
                transferSheetDetailsBean = (TransferSheetDetailsBean) bean;
                // State 0 selects the first label, keeps the action row ll_transfer_sheet visible
                // and uses icon_undone. Any other value, for example 1, hides the row and uses
                // icon_paysuc.
                int inventoryState = transferSheetDetailsBean.getTransferSheet().getInventoryState();
                txt_state.setText(inventoryState == 0 ? "未审核" : "已审核");
                if (inventoryState == 0) {
                    ll_transfer_sheet.setVisibility(View.VISIBLE);
                    img_state.setBackgroundResource(R.mipmap.icon_undone);
                }else {
                    ll_transfer_sheet.setVisibility(View.GONE);
                    img_state.setBackgroundResource(R.mipmap.icon_paysuc);
                }
                // Prefixing "" turns each value, whatever its type, into text for setText.
                txt_num.setText("" + transferSheetDetailsBean.getTransferSheet().getCode());
                txt_out_warehouse.setText("" + transferSheetDetailsBean.getTransferSheet().getOutStorageName());
                txt_in_warehouse.setText("" + transferSheetDetailsBean.getTransferSheet().getInStorageName());
                txt_handler_name.setText("" + transferSheetDetailsBean.getTransferSheet().getHandlerName());
                txt_time.setText("" + transferSheetDetailsBean.getTransferSheet().getTransferTime());
                String comment = transferSheetDetailsBean.getTransferSheet().getComment();
                // An empty or null comment or audit time falls back to placeholder text instead of
                // a blank field.
                txt_comment.setText(TextUtils.isEmpty(comment) ? "暂无" : comment);
                String auditTime = transferSheetDetailsBean.getTransferSheet().getAuditTime();
                txt_audit_time.setText(TextUtils.isEmpty(auditTime) ? "--" : auditTime);
                // The operator name is shown only for a non-zero state; state 0 always shows "-".
                if (inventoryState == 0)
                    txt_operator_name.setText("-");
                else
                    txt_operator_name.setText(TextUtils.isEmpty(transferSheetDetailsBean.getTransferSheet().getOperatorName()) ? "--" : transferSheetDetailsBean.getTransferSheet().getOperatorName());
                // Replaces the adapter's list with the sheet's goods lines, so adapter position i
                // matches getTransferDetail().get(i), which the item click relies on.
                adapter.setNewData(transferSheetDetailsBean.getTransferDetail());
                break;
            case "delete":
                // Notice 37 is posted only if details had loaded, and then the screen closes.
                if (null != transferSheetDetailsBean)
                    post(new Notice(37, ""));
                finish();
                break;
            case "examine":
                // After approval the sheet is reloaded, so the state label, icon and action row
                // reflect the new state.
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                mvpPresenter.getTransferSheetDetails(map, true);
                break;
            default:
                // Any other tag triggers SpringView's refresh, which runs onRefresh below and
                // reloads the details.
                layout_refresh.callFresh();
                break;
        }
    }

    @Override
    public void loadFail(String tag, String msg) {
        if (null != layout_refresh) {
            layout_refresh.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });
        titleView.getRightImage2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NoDoubleClickUtils keys the check by view id, so a quick second tap on the same
                // button is ignored.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;
                // There is no sheet code until details load, so taps before then do nothing.
                if (null != transferSheetDetailsBean) {
                    String code = transferSheetDetailsBean.getTransferSheet().getCode();
                    AppOrderPrintUtils.showPrintDialog(TransferSheetDetailsActivity.this, printTitles, printTypes, id, code);
                }
            }
        });

        layout_refresh.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                mvpPresenter.getTransferSheetDetails(map, false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        txt_delete_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each action checks its own operation code first; without permission a toast is
                // shown and no request is sent.
                if (!CheckPermission.getOperatePermission("D020")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The delete request is sent only from the dialog's confirm callback; cancelling
                // sends nothing.
                HintDialogUtils.showHintDialog(TransferSheetDetailsActivity.this, "确定删除？", "确定", "取消", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String tag) {
                        Map<String, String> map = new HashMap<>();
                        map.put("id", id);
                        mvpPresenter.deleteTransferSheet(map, true);
                    }
                });
            }
        });
        txt_examine_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CheckPermission.getOperatePermission("D021")){
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Approval also waits for confirmation, and loadData's "examine" branch then
                // reloads the sheet.
                HintDialogUtils.showHintDialog(TransferSheetDetailsActivity.this, "审核后，本单将无法修改，是否继续", "确定", "取消", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String tag) {
                        Map<String, String> map = new HashMap<>();
                        map.put("id", id);
                        mvpPresenter.examineTransferSheet(map, true);
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Reads from the bean rather than the adapter, which relies on the adapter holding
                // exactly getTransferDetail() as set in loadData.
                TransferSheetGoodsBean transferSheetGoodsBean = transferSheetDetailsBean.getTransferDetail().get(position);
                new TransferSheetDetailsDialog(TransferSheetDetailsActivity.this, TransferSheetDetailsActivity.this, transferSheetGoodsBean);
            }
        });
    }


    /**
     * Shared handler for the three collapsible section headers and the edit button; quick repeat
     * taps on the same view are dropped before the switch.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;
        Bundle bundle = new Bundle();
        // The bundle is used only by the edit case, which passes the sheet id under the key
        // "orderId".
        bundle.putString("orderId", id);
        switch (view.getId()) {
            case R.id.img_info:
                // Each header toggles its section: a visible section is hidden with its arrow
                // turned to 180 degrees, and a hidden one is shown with the arrow back at 0.
                if (layout_info.getVisibility() == View.VISIBLE) {
                    img_info.setRotation(180);
                    layout_info.setVisibility(View.GONE);
                } else {
                    img_info.setRotation(0);
                    layout_info.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_goods:
                if (layout_goods.getVisibility() == View.VISIBLE) {
                    img_goods.setRotation(180);
                    layout_goods.setVisibility(View.GONE);
                } else {
                    img_goods.setRotation(0);
                    layout_goods.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_other:
                if (layout_other.getVisibility() == View.VISIBLE) {
                    img_other.setRotation(180);
                    layout_other.setVisibility(View.GONE);
                } else {
                    img_other.setRotation(0);
                    layout_other.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txt_edit_click:
                // Editing needs operation code D019; when allowed, TransferSheetAddActivity opens
                // with the bundle built above.
                if (!CheckPermission.getOperatePermission("D019")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                readyGo(TransferSheetAddActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once details have loaded, leaving the screen posts notice 37 with empty content.
        if (null != transferSheetDetailsBean)
            post(new Notice(37, ""));
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Notice 39 carries an order id as its content, and the details for that id are reloaded,
        // which need not be this screen's id.
        if (notice.type == 39) {
            String orderId = (String) notice.content;
            Map<String, String> map = new HashMap<>();
            map.put("id", orderId);
            mvpPresenter.getTransferSheetDetails(map, true);
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }
}

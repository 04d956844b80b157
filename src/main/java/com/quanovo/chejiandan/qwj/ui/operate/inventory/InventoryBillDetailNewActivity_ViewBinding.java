/*
 * Connects InventoryBillDetailNewActivity's view fields to the views in its layout and sends
 * clicks on five of those views to the activity's onClick. The constructor finds each view by id
 * under the given root and casts it to the field's type; it stops with an error if a view is
 * missing or has the wrong type. unbind later nulls every field and detaches the listeners, and it
 * can run only once for each binding.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class InventoryBillDetailNewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private InventoryBillDetailNewActivity target;

    /**
     * The click views are kept so that unbind can detach their listeners; four of them have no
     * matching field in the activity.
     */
    private View showImgClickView;
    private View txtClick2ClickView;
    private View txtClick1ClickView;
    private View layoutUpPageClickView;
    private View layoutNextPageClickView;

    /**
     * Uses the window's decor view as the root, so the lookup covers the activity's whole view
     * tree.
     */
    public InventoryBillDetailNewActivity_ViewBinding(InventoryBillDetailNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InventoryBillDetailNewActivity_ViewBinding(final InventoryBillDetailNewActivity target, View source) {
        this.target = target;

        // The description string names the field in the exception ButterKnife throws when the id
        // is not found or the view has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.stateImg = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'stateImg'", ImageView.class);
        target.stateTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'stateTxt'", TextView.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'infoLayout'", LinearLayout.class);
        target.detailsSnTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_sn, "field 'detailsSnTxt'", TextView.class);
        target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
        target.warehouseTxt = Utils.findRequiredViewAsType(source, R.id.txt_warehouse, "field 'warehouseTxt'", TextView.class);
        target.remarksTxt = Utils.findRequiredViewAsType(source, R.id.txt_remarks, "field 'remarksTxt'", TextView.class);
        // img_show is both a field and a click target, so it is first found as a plain View and
        // then cast, and the same view gets the listener.
        View view = Utils.findRequiredView(source, R.id.img_show, "field 'showImg' and method 'onClick'");
        target.showImg = Utils.castView(view, R.id.img_show, "field 'showImg'", ImageView.class);
        showImgClickView = view;
        // The debouncing listener ignores clicks that come before it re-enables itself on the main
        // thread; the activity's onClick adds its own double-click check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
        target.clickLayout = Utils.findRequiredViewAsType(source, R.id.layout_click, "field 'clickLayout'", LinearLayout.class);
        target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'goodsLayout'", LinearLayout.class);
        target.inventoryNumTxt = Utils.findRequiredViewAsType(source, R.id.txt_inventory_num, "field 'inventoryNumTxt'", TextView.class);
        target.inventoryTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_inventory_total, "field 'inventoryTotalTxt'", TextView.class);
        target.inventoryPageNumTxt = Utils.findRequiredViewAsType(source, R.id.txt_page_inventory_num, "field 'inventoryPageNumTxt'", TextView.class);
        target.inventoryPageTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_page_inventory_total, "field 'inventoryPageTotalTxt'", TextView.class);
        target.pageTxt = Utils.findRequiredViewAsType(source, R.id.txt_page, "field 'pageTxt'", TextView.class);
        target.differTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_differ_total, "field 'differTotalTxt'", TextView.class);
        target.differMoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_differ_money, "field 'differMoneyTxt'", TextView.class);
        // txt_click2, txt_click1 and both paging layouts are bound only for clicks, so the
        // activity holds no field for them.
        view = Utils.findRequiredView(source, R.id.txt_click2, "method 'onClick'");
        txtClick2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_click1, "method 'onClick'");
        txtClick1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_up_page, "method 'onClick'");
        layoutUpPageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_next_page, "method 'onClick'");
        layoutNextPageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and the field cleared before any other work, so a second call finds
        // null and throws.
        InventoryBillDetailNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that touches these fields sees null; loadData and loadFail
        // check refreshLayout for null before using it.
        target.titleBar = null;
        target.refreshLayout = null;
        target.stateImg = null;
        target.stateTxt = null;
        target.infoLayout = null;
        target.detailsSnTxt = null;
        target.dateTxt = null;
        target.warehouseTxt = null;
        target.remarksTxt = null;
        target.showImg = null;
        target.list = null;
        target.moneyTxt = null;
        target.clickLayout = null;
        target.goodsLayout = null;
        target.inventoryNumTxt = null;
        target.inventoryTotalTxt = null;
        target.inventoryPageNumTxt = null;
        target.inventoryPageTotalTxt = null;
        target.pageTxt = null;
        target.differTotalTxt = null;
        target.differMoneyTxt = null;

        // Removing the listeners stops these views from calling into the activity after unbinding.
        showImgClickView.setOnClickListener(null);
        showImgClickView = null;
        txtClick2ClickView.setOnClickListener(null);
        txtClick2ClickView = null;
        txtClick1ClickView.setOnClickListener(null);
        txtClick1ClickView = null;
        layoutUpPageClickView.setOnClickListener(null);
        layoutUpPageClickView = null;
        layoutNextPageClickView.setOnClickListener(null);
        layoutNextPageClickView = null;
    }
}

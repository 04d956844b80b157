/*
 * Binds the operations home screen: it finds the title bar, shop-name views, work grid and status
 * counters in the given root view and attaches click listeners that forward to the fragment. Six
 * views route to target.onClick and four construction-status layouts route to
 * target.onConstructionClick; each call passes the clicked view, so one method serves several
 * views. unbind nulls every field it set and detaches all ten listeners.
 */
package com.quanovo.chejiandan.fragments.operate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyGridView;

public class OperateHomeFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind; the listeners call through the final
     * constructor parameter instead.
     */
    private OperateHomeFragment target;

    /**
     * Kept only so unbind can remove the click listeners; views bound only for a method have no
     * field in the fragment.
     */
    private View constactCountView, finishLayoutView,  qualityLayoutView,   scanView, carView, customerView, stockView, wareingLayoutView, waitingLayoutView, constructionLayoutView;

    /**
     * target is final so the anonymous listeners can call it; they keep a reference to it until
     * unbind removes them.
     */
    public OperateHomeFragment_ViewBinding(final OperateHomeFragment target, View source) {
        this.target = target;

        // Reused for each lookup that needs both a field and a listener, or a listener alone.
        View view;
        // Each required lookup throws if the id is missing from the layout or the view is not of
        // the requested class.
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.layoutLeftBack = Utils.findRequiredViewAsType(source, R.id.layout_left_back, "field 'layoutLeftBack'", LinearLayout.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.imgShopName = Utils.findRequiredViewAsType(source, R.id.img_shop_name, "field 'imgShopName'", ImageView.class);
        target.layoutShopName = Utils.findRequiredViewAsType(source, R.id.layout_shop_name, "field 'layoutShopName'", LinearLayout.class);
        target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
        // gv_work is requested as the app's MyGridView, so any other view class there fails the
        // lookup.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_work, "field 'gridView'", MyGridView.class);
        // Looked up as a plain View first so the same instance can be cast into the field and
        // given a listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.txt_constact_count, "field 'constactCountTxt' and method 'onClick'");
        target.constactCountTxt = Utils.castView(view, R.id.txt_constact_count, "field 'constactCountTxt'", TextView.class);
        constactCountView = view;
        // DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
        // until the main thread has finished handling the current one.
        constactCountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These counters are bound for display only and get no listener.
        target.waitingTxt = Utils.findRequiredViewAsType(source, R.id.txt_waiting, "field 'waitingTxt'", TextView.class);
        target.constructionTxt = Utils.findRequiredViewAsType(source, R.id.txt_construction, "field 'constructionTxt'", TextView.class);
        target.finishTxt = Utils.findRequiredViewAsType(source, R.id.txt_finish, "field 'finishTxt'", TextView.class);
        target.qualityTxt = Utils.findRequiredViewAsType(source, R.id.txt_quality, "field 'qualityTxt'", TextView.class);
        target.enterfactoryTxt = Utils.findRequiredViewAsType(source, R.id.txt_enterfactory, "field 'enterfactoryTxt'", TextView.class);
        target.infactoryTxt = Utils.findRequiredViewAsType(source, R.id.txt_infactory, "field 'infactoryTxt'", TextView.class);
        target.outfactoryTxt = Utils.findRequiredViewAsType(source, R.id.txt_outfactory, "field 'outfactoryTxt'", TextView.class);
        // The whole warning layout takes the click, while warningCountTxt below only shows the
        // count.
        view = Utils.findRequiredView(source, R.id.layout_warning, "field 'wareingLayout' and method 'onClick'");
        target.wareingLayout = Utils.castView(view, R.id.layout_warning, "field 'wareingLayout'", LinearLayout.class);
        wareingLayoutView = view;
        wareingLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.warningCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_warning_count, "field 'warningCountTxt'", TextView.class);

        // Method-only binding: the fragment gets no field for this view, only the listener.
        view = Utils.findRequiredView(source, R.id.layout_scan, "method 'onClick'");
        scanView = view;
        scanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_car, "method 'onClick'");
        carView = view;
        carView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_customer, "method 'onClick'");
        customerView = view;
        customerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_stock, "method 'onClick'");
        stockView = view;
        stockView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These four status layouts share onConstructionClick instead of onClick.
        view = Utils.findRequiredView(source, R.id.layout_waiting, "method 'onConstructionClick'");
        waitingLayoutView = view;
        waitingLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConstructionClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_construction, "method 'onConstructionClick'");
        constructionLayoutView = view;
        constructionLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConstructionClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_finish, "method 'onConstructionClick'");
        finishLayoutView = view;
        finishLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConstructionClick(p0);
            }
        });
        // Last listener bound; unbind removes it at the end.
        view = Utils.findRequiredView(source, R.id.layout_quality, "method 'onConstructionClick'");
        qualityLayoutView = view;
        qualityLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConstructionClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OperateHomeFragment target = this.target;
        // A second call throws, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field on the fragment so it holds no views after unbind.
        target.layoutTitle = null;
        target.layoutLeftBack = null;
        target.tvShopName = null;
        target.imgShopName = null;
        target.layoutShopName = null;
        target.layoutRight = null;
        target.gridView = null;
        target.constactCountTxt = null;
        target.waitingTxt = null;
        target.constructionTxt = null;
        target.finishTxt = null;
        target.qualityTxt = null;
        target.enterfactoryTxt = null;
        target.infactoryTxt = null;
        target.outfactoryTxt = null;
        target.wareingLayout = null;
        target.warningCountTxt = null;

        // Removing each listener drops its reference to the fragment; the order differs from
        // binding order but covers all ten views.
        constactCountView.setOnClickListener(null);
        constactCountView = null;
        wareingLayoutView.setOnClickListener(null);
        wareingLayoutView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        carView.setOnClickListener(null);
        carView = null;
        customerView.setOnClickListener(null);
        customerView = null;
        stockView.setOnClickListener(null);
        stockView = null;
        waitingLayoutView.setOnClickListener(null);
        waitingLayoutView = null;
        constructionLayoutView.setOnClickListener(null);
        constructionLayoutView = null;
        finishLayoutView.setOnClickListener(null);
        finishLayoutView = null;
        qualityLayoutView.setOnClickListener(null);
        qualityLayoutView = null;
    }
}

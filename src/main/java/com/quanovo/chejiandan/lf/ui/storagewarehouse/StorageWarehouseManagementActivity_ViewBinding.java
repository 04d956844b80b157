/*
 * Connects the warehouse screen's fields to views in its layout and routes the province, city and
 * back taps to the activity's onClick. Construction looks up every view, failing fast when one is
 * absent or has the wrong type, and keeps the three clickable views so unbind can later detach
 * their listeners and null out the activity's fields.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.liaoinstan.springview.widget.SpringView;

public class StorageWarehouseManagementActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the bindings as already released.
     */
    private StorageWarehouseManagementActivity target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View viewLayoutCity;
    private View viewLayoutProvince;
    private View viewLayoutGoodsBack;

    public StorageWarehouseManagementActivity_ViewBinding(StorageWarehouseManagementActivity target) {
        // With no explicit root, views are searched from the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public StorageWarehouseManagementActivity_ViewBinding(final StorageWarehouseManagementActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView_goods, "field 'springView'", SpringView.class);
        target.et_del_input = Utils.findRequiredViewAsType(source, R.id.et_del_input, "field 'et_del_input'", ClearEditText.class);
        target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
        target.img_province = Utils.findRequiredViewAsType(source, R.id.img_province, "field 'img_province'", ImageView.class);
        // This view both fills a field and gets a click listener, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.layout_province, "field 'layout_province' and method 'onClick'");
        target.layout_province = Utils.castView(view, R.id.layout_province, "field 'layout_province'", LinearLayout.class);
        viewLayoutProvince = view;
        // Clicks pass through ButterKnife's debouncing listener, which drops clicks arriving
        // before the previous one is cleared on the main thread, and then reach the activity's own
        // repeat check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.img_city = Utils.findRequiredViewAsType(source, R.id.img_city, "field 'img_city'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_city, "field 'layout_city' and method 'onClick'");
        target.layout_city = Utils.castView(view, R.id.layout_city, "field 'layout_city'", LinearLayout.class);
        viewLayoutCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view gets no field; the activity's setListener also sets a click listener on
        // this same view, and a view keeps only the most recently set one.
        view = Utils.findRequiredView(source, R.id.layout_goods_back, "method 'onClick'");
        viewLayoutGoodsBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StorageWarehouseManagementActivity target = this.target;
        // A second unbind throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, which its load callbacks guard against
        // for springView.
        target.recyclerView = null;
        target.springView = null;
        target.et_del_input = null;
        target.tv_province = null;
        target.img_province = null;
        target.layout_province = null;
        target.tv_city = null;
        target.img_city = null;
        target.layout_city = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        viewLayoutProvince.setOnClickListener(null);
        viewLayoutProvince = null;
        viewLayoutCity.setOnClickListener(null);
        viewLayoutCity = null;
        viewLayoutGoodsBack.setOnClickListener(null);
        viewLayoutGoodsBack = null;
    }
}

/*
 * Assigns the five views of the goods-area details layout to the activity's package-private fields
 * and clears them again in unbind; it binds no click listeners. The one-argument constructor needs
 * the layout already set, because it searches the window's decor view.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class GoodsAreaDetailsActivity_ViewBinding implements Unbinder {
    private GoodsAreaDetailsActivity target;

    public GoodsAreaDetailsActivity_ViewBinding(GoodsAreaDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsAreaDetailsActivity_ViewBinding(GoodsAreaDetailsActivity target, View source) {
        this.target = target;

        // If an id is missing from the layout, this throws IllegalStateException and names the
        // field.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", MyTitleBar.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.goods_area_detail_recycler, "field 'recycler'", RecyclerView.class);
        target.txt_storage_name = Utils.findRequiredViewAsType(source, R.id.txt_storage_name, "field 'txt_storage_name'", TextView.class);
        target.txt_shop_name = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txt_shop_name'", TextView.class);
        target.txt_code = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txt_code'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsAreaDetailsActivity target = this.target;
        // The guard makes unbind usable once; a repeat call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bar = null;
        target.recycler = null;
        target.txt_storage_name = null;
        target.txt_shop_name = null;
        target.txt_code = null;
    }
}

/*
 * Looks up the brand screen's search box and indexed list, and routes taps on the back view to the
 * activity's onClick, keeping that view so unbind can detach its listener.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.views.ClearEditText;

import me.yokeyword.indexablerv.IndexableLayout;

public class TireBrandListActivity_ViewBinding implements Unbinder {
    private TireBrandListActivity target;

    private View viewLayoutGoodsBack;

    public TireBrandListActivity_ViewBinding(TireBrandListActivity target) {
        // Views are searched from the window's decor view, so setContentView has to come first.
        this(target, target.getWindow().getDecorView());
    }

    public TireBrandListActivity_ViewBinding(final TireBrandListActivity target, View source) {
        this.target = target;

        View view;
        target.et_del_input = Utils.findRequiredViewAsType(source, R.id.et_del_input, "field 'et_del_input'", ClearEditText.class);
        target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.index_ableLayout, "field 'indexableLayout'", IndexableLayout.class);
        // The back view only gets a click listener, no field; the activity's setListener sets
        // another listener on this view, and whichever is set later is the one that runs.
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
        TireBrandListActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_del_input = null;
        target.indexableLayout = null;

        // Removing the listener drops the view's reference to the activity held by the anonymous
        // class.
        viewLayoutGoodsBack.setOnClickListener(null);
        viewLayoutGoodsBack = null;
    }
}

/*
 * Connects EntryOrderDetailsActivity's view fields to views looked up by id, and routes taps on
 * the edit button to the activity's onClick. Construction fills every field and attaches that
 * listener. unbind reverses this once, nulling the fields and removing the listener; after that,
 * the activity's view references are null.
 */
package com.quanovo.chejiandan.lf.ui.order.entry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.BorderTextView;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class EntryOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the binding is already cleared.
     */
    private EntryOrderDetailsActivity target;

    /**
     * Kept only so unbind can remove its listener, since the activity has no field for the edit
     * button.
     */
    private View txtOrderEditView;

    @UiThread
    public EntryOrderDetailsActivity_ViewBinding(EntryOrderDetailsActivity target) {
        // Searches from the window's decor view, so any view in the content view set in onCreate
        // can be found; setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntryOrderDetailsActivity_ViewBinding(final EntryOrderDetailsActivity target, View view) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type, so a layout change that drops or retypes a view fails at bind time.
        target.titleBar = Utils.findRequiredViewAsType(view, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.orderStateImg = Utils.findRequiredViewAsType(view, R.id.img_order_state, "field 'orderStateImg'", ImageView.class);
        target.orderStateTxt = Utils.findRequiredViewAsType(view, R.id.txt_order_state, "field 'orderStateTxt'", TextView.class);

        target.txt_order_num = Utils.findRequiredViewAsType(view, R.id.txt_order_num, "field 'txt_order_num'", TextView.class);
        target.txt_supplier = Utils.findRequiredViewAsType(view, R.id.txt_supplier, "field 'txt_supplier'", TextView.class);
        target.txt_in_out_type = Utils.findRequiredViewAsType(view, R.id.txt_in_out_type, "field 'txt_in_out_type'", TextView.class);
        target.txt_name = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.txt_create_time = Utils.findRequiredViewAsType(view, R.id.txt_create_time, "field 'txt_create_time'", TextView.class);
        target.txt_time = Utils.findRequiredViewAsType(view, R.id.txt_time, "field 'txt_time'", TextView.class);
        target.txt_comment = Utils.findRequiredViewAsType(view, R.id.txt_comment, "field 'txt_comment'", TextView.class);
        target.txt_shop = Utils.findRequiredViewAsType(view, R.id.txt_shop, "field 'txt_shop'", TextView.class);

        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);

        target.bottomLayout = Utils.findRequiredViewAsType(view, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
        target.txt_order_delete = Utils.findRequiredViewAsType(view, R.id.txt_order_delete, "field 'txt_order_delete'", BorderTextView.class);
        target.txt_order = Utils.findRequiredViewAsType(view, R.id.txt_order, "field 'txt_order'", BorderTextView.class);
        // The view parameter is reused for the edit button once all field lookups above are done
        // with it.
        view = Utils.findRequiredView(view, R.id.txt_order_edit, "method 'onClick'");
        txtOrderEditView = view;
        // The debouncing listener drops clicks that come too close together, then forwards to
        // target.onClick, where the NoDoubleClickUtils check also applies.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EntryOrderDetailsActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so the binding counts as used even before the fields are
        // nulled.
        this.target = null;

        target.titleBar = null;
        target.refreshLayout = null;
        target.orderStateImg = null;
        target.orderStateTxt = null;

        target.txt_order_num = null;
        target.txt_supplier = null;
        target.txt_in_out_type = null;
        target.txt_name = null;
        target.txt_create_time = null;
        target.txt_time = null;
        target.txt_comment = null;
        target.txt_shop = null;

        target.list = null;

        target.bottomLayout = null;
        target.txt_order_delete = null;
        target.txt_order = null;

        // Removing the listener drops its reference to the activity, which the anonymous listener
        // holds through target.
        txtOrderEditView.setOnClickListener(null);
        txtOrderEditView = null;
    }
}

/*
 * Binds the views of the OutManageActivity layout into that activity's fields and forwards clicks
 * on four filter areas (time, state, store name, more) to its onClick(View). Lookups start from
 * the given root view, throw if any id is missing or has the wrong type, and store each result on
 * the target. unbind() nulls those fields and removes the four listeners; calling it a second time
 * throws.
 */
package com.quanovo.chejiandan.lf.ui.order.out;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OutManageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); its null value marks a released binding.
     */
    private OutManageActivity target;

    /**
     * Only the four click targets are held here; store name and more have no field on the activity
     * and exist only in these holders.
     */
    private View viewLayoutTime;
    private View viewLayoutState;
    private View viewLayoutStoreName;
    private View viewLayoutMore;

    public OutManageActivity_ViewBinding(OutManageActivity target) {
        // Resolves views under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OutManageActivity_ViewBinding(final OutManageActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // layout_time and layout_state serve both as activity fields, which the activity passes to
        // TimeDialog and OrderStateDialog, and as click targets, so one lookup covers both uses.
        view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
        target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
        viewLayoutTime = view;
        // Each listener calls target.onClick; the activity switches on the view id and applies its
        // own double-click check on top of this debounce.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_state, "field 'layoutState' and method 'onClick'");
        target.layoutState = Utils.castView(view, R.id.layout_state, "field 'layoutState'", LinearLayout.class);
        viewLayoutState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
        viewLayoutStoreName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_more, "method 'onClick'");
        viewLayoutMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OutManageActivity target = this.target;
        // Fails fast on a second call instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.inputEdt = null;
        target.refreshLayout = null;
        target.list = null;
        target.tvState = null;
        target.tvTime = null;
        target.layoutTime = null;
        target.tvMore = null;
        target.tvStoreName = null;
        target.layoutState = null;

        // Listeners are removed before the holders are nulled, since each anonymous listener keeps
        // a reference to the activity.
        viewLayoutTime.setOnClickListener(null);
        viewLayoutTime = null;
        viewLayoutState.setOnClickListener(null);
        viewLayoutState = null;
        viewLayoutStoreName.setOnClickListener(null);
        viewLayoutStoreName = null;
        viewLayoutMore.setOnClickListener(null);
        viewLayoutMore = null;
    }
}

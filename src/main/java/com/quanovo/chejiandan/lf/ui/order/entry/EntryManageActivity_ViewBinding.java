/*
 * Connects EntryManageActivity's layout to its fields and sends taps on four filter areas to the
 * activity's onClick. The constructor finds each view by id and casts it where a field is set. It
 * attaches a debouncing listener to the time, state, more and store-name areas. unbind later nulls
 * the fields and removes those listeners, and it may run only once per binding.
 */
package com.quanovo.chejiandan.lf.ui.order.entry;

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

public class EntryManageActivity_ViewBinding implements Unbinder {
    private EntryManageActivity target;

    /**
     * Kept so unbind can detach the listeners. The store-name area has no activity field, so this
     * reference is its only handle.
     */
    private View layoutTimeView;
    private View layoutStateView;
    private View layoutMoreView;
    private View layoutStoreNameView;

    public EntryManageActivity_ViewBinding(EntryManageActivity target) {
        // Searches the whole window from its decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EntryManageActivity_ViewBinding(final EntryManageActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
        // field, so a layout change fails at bind time.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
        target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
        layoutTimeView = view;
        // The debouncing listener drops further clicks until the current one has been handled. All
        // four areas forward to the same onClick, which picks the action by view id.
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
        layoutStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_more, "field 'layoutMore' and method 'onClick'");
        target.layoutMore = Utils.castView(view, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
        layoutMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only a click handler is bound for this id; no activity field receives the view.
        view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
        layoutStoreNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EntryManageActivity target = this.target;
        // Calling unbind twice throws instead of doing nothing.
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
        target.layoutMore = null;

        // Clearing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        layoutTimeView.setOnClickListener(null);
        layoutTimeView = null;
        layoutStateView.setOnClickListener(null);
        layoutStateView = null;
        layoutMoreView.setOnClickListener(null);
        layoutMoreView = null;
        layoutStoreNameView.setOnClickListener(null);
        layoutStoreNameView = null;
    }
}

/*
 * Binds StaffAccountUpdateActivity's views by id into its fields and sends clicks on five views to
 * its onClick. Each click goes through ButterKnife's DebouncingOnClickListener, which drops clicks
 * that come in quick succession. The save button gets only a listener and no field. unbind clears
 * both the fields and the listeners, and it can succeed only once per binding.
 */
package com.quanovo.chejiandan.qwj.ui.limit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class StaffAccountUpdateActivity_ViewBinding implements Unbinder {
    private StaffAccountUpdateActivity target;

    private View stateView;
    private View permission1View;
    private View permission2View;
    private View storeView;
    private View saveView;

    /**
     * Searches the window's decor view, so the activity's content view must already be set.
     */
    public StaffAccountUpdateActivity_ViewBinding(StaffAccountUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StaffAccountUpdateActivity_ViewBinding(final StaffAccountUpdateActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from the layout, and the message names the
        // field it was for.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.accountEdt = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'accountEdt'", EditText.class);
        target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'passwordEdt'", EditText.class);
        View view;
        // These four views are each cast into a field and kept in a private member, so unbind can
        // remove their click listeners later.
        view = Utils.findRequiredView(source, R.id.txt_state, "field 'stateTxt' and method 'onClick'");
        target.stateTxt = Utils.castView(view, R.id.txt_state, "field 'stateTxt'", TextView.class);
        stateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_permission1, "field 'permission1Txt' and method 'onClick'");
        target.permission1Txt = Utils.castView(view, R.id.txt_permission1, "field 'permission1Txt'", TextView.class);
        permission1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_permission2, "field 'permission2Txt' and method 'onClick'");
        target.permission2Txt = Utils.castView(view, R.id.txt_permission2, "field 'permission2Txt'", TextView.class);
        permission2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_store, "field 'storeTxt' and method 'onClick'");
        target.storeTxt = Utils.castView(view, R.id.txt_store, "field 'storeTxt'", TextView.class);
        storeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.checkView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'checkView'", CheckBox.class);
        // Save is looked up only to attach the listener. Its message names just the method, since
        // no field receives the view.
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        StaffAccountUpdateActivity target = this.target;
        // target is nulled just below, so a second unbind call fails here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.accountEdt = null;
        target.passwordEdt = null;
        target.stateTxt = null;
        target.permission1Txt = null;
        target.permission2Txt = null;
        target.storeTxt = null;
        target.checkView = null;

        // Removing the listeners drops the anonymous classes that hold the activity as target.
        stateView.setOnClickListener(null);
        stateView = null;
        permission1View.setOnClickListener(null);
        permission1View = null;
        permission2View.setOnClickListener(null);
        permission2View = null;
        storeView.setOnClickListener(null);
        storeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}

/*
 * Connects OperateCheckOtherActivity's six view fields to views in its layout, and routes clicks
 * on the test-hidden, all and finish views to the activity's single onClick. The constructor
 * resolves each id under the given root view, failing if one is missing. It keeps the three
 * clickable views, which have no activity fields, so unbind can remove their listeners. unbind
 * nulls the activity fields and detaches the listeners, and it throws if called twice.
 */
package com.quanovo.chejiandan.qwj.ui.operate.check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class OperateCheckOtherActivity_ViewBinding implements Unbinder {
    private OperateCheckOtherActivity target;

    private View txtTestHiddenView;
    private View txtAllView;
    private View txtFinishView;

    /**
     * Uses the window's decor view as the search root, which covers the activity's whole content
     * view.
     */
    public OperateCheckOtherActivity_ViewBinding(OperateCheckOtherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OperateCheckOtherActivity_ViewBinding(final OperateCheckOtherActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the quoted field, when its id is absent or has a different
        // view type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_number, "field 'carNumberTxt'", TextView.class);
        target.carInfoTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_info, "field 'carInfoTxt'", TextView.class);
        target.sametRecommLayout = Utils.findRequiredViewAsType(source, R.id.layout_samrt_recomm, "field 'sametRecommLayout'", LinearLayout.class);
        target.testPackageLayout = Utils.findRequiredViewAsType(source, R.id.layout_test_package, "field 'testPackageLayout'", LinearLayout.class);
        target.instoreDemandTxt = Utils.findRequiredViewAsType(source, R.id.txt_instore_demand, "field 'instoreDemandTxt'", TextView.class);
        // Bound only for its click. This field is the sole reference, which unbind needs in order
        // to clear the listener.
        view = Utils.findRequiredView(source, R.id.txt_test_hidden, "method 'onClick'");
        txtTestHiddenView = view;
        // Repeated quick clicks are dropped before doClick runs. The activity's onClick then
        // applies its own double-click check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_all, "method 'onClick'");
        txtAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_finish, "method 'onClick'");
        txtFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OperateCheckOtherActivity target = this.target;
        // A second unbind throws here, before any listener field, already null from the first
        // call, could be dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity fields are set to null so the activity stops holding views after unbinding.
        target.titleBar = null;
        target.carNumberTxt = null;
        target.carInfoTxt = null;
        target.sametRecommLayout = null;
        target.testPackageLayout = null;
        target.instoreDemandTxt = null;

        // Each listener, which holds the activity, is removed before the view reference is
        // dropped.
        txtTestHiddenView.setOnClickListener(null);
        txtTestHiddenView = null;
        txtAllView.setOnClickListener(null);
        txtAllView = null;
        txtFinishView.setOnClickListener(null);
        txtFinishView = null;
    }
}

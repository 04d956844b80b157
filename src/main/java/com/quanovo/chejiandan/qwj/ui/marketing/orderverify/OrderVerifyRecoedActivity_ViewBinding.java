/*
 * Connects OrderVerifyRecoedActivity's view fields to views found by ID under a root view, and
 * sends clicks on the verifier and date rows to the activity's onClick through debouncing
 * listeners. unbind undoes all of it and may run only once.
 */
package com.quanovo.chejiandan.qwj.ui.marketing.orderverify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OrderVerifyRecoedActivity_ViewBinding implements Unbinder {
    private OrderVerifyRecoedActivity target;

    /**
     * The two clickable rows are kept so unbind can remove their listeners.
     */
    private View view2131298140;
    private View view2131297736;

    public OrderVerifyRecoedActivity_ViewBinding(OrderVerifyRecoedActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OrderVerifyRecoedActivity_ViewBinding(final OrderVerifyRecoedActivity target, View source) {
        this.target = target;

        // Each required lookup throws if no view with that ID and type is found under source, so
        // every ID here must exist in the layout the activity shows.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        target.verifyTxt = Utils.findRequiredViewAsType(source, R.id.txt_verify, "field 'verifyTxt'", TextView.class);
        target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
        target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);

        view2131298140 = Utils.findRequiredView(source, R.id.layout_verify, "method 'onClick'");
        // DebouncingOnClickListener drops a click that follows another too closely, before onClick
        // applies its own double-click check.
        view2131298140.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131297736 = Utils.findRequiredView(source, R.id.layout_date, "method 'onClick'");
        view2131297736.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderVerifyRecoedActivity mTarget = target;
        // A second call throws, because target is cleared on the first.
        if (mTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Nulling the fields leaves the activity with no references to its views after unbinding.
        mTarget.titleView = null;
        mTarget.inputEdt = null;
        mTarget.verifyTxt = null;
        mTarget.dateTxt = null;
        mTarget.countTxt = null;
        mTarget.refreshLayout = null;
        mTarget.list = null;

        // Listeners are detached so the views no longer hold anonymous listeners that reference
        // the activity.
        view2131298140.setOnClickListener(null);
        view2131298140 = null;
        view2131297736.setOnClickListener(null);
        view2131297736 = null;
    }
}

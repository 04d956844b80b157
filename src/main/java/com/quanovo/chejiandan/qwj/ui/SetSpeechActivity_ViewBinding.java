/*
 * Finds the title bar and nine switches in the given root view and assigns them to the activity's
 * fields. Each switch also gets a debouncing click listener that passes the switch to
 * onSwitchClicked. The same view is kept in a holder field so that unbind can remove every
 * listener and clear every reference. The nine blocks differ only in id, field and holder.
 */
package com.quanovo.chejiandan.qwj.ui;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class SetSpeechActivity_ViewBinding implements Unbinder {
    private SetSpeechActivity target;

    /**
     * Holders keep each clicked view so unbind can detach its listener even after the activity's
     * fields are nulled.
     */
    private View checkView1Holder;
    private View checkView2Holder;
    private View checkView3Holder;
    private View checkView4Holder;
    private View checkView5Holder;
    private View checkView6Holder;
    private View checkView7Holder;
    private View checkView8Holder;
    private View checkView9Holder;

    public SetSpeechActivity_ViewBinding(SetSpeechActivity target) {
        // Searches from the decor view, so the activity's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public SetSpeechActivity_ViewBinding(final SetSpeechActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        // This single local variable is reused for each switch in turn. Each block assigns it
        // before the listener captures it indirectly through its holder.
        View view;
        // findRequiredView throws if view_check1 is missing. castView then throws if it is not a
        // Switch.
        view = Utils.findRequiredView(source, R.id.view_check1, "field 'checkView1' and method 'onSwitchClicked'");
        target.checkView1 = Utils.castView(view, R.id.view_check1, "field 'checkView1'", Switch.class);
        checkView1Holder = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so one
        // tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam checks that the clicked view is a Switch before the call.
                // onSwitchClicked then tells the nine switches apart by getId.
                target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, Switch.class));
            }
        });
        // Switches 2 to 9 repeat the same steps with their own id, field and holder. A new switch
        // needs a block here, a field in the activity, and a case in onSwitchClicked.
        view = Utils.findRequiredView(source, R.id.view_check2, "field 'checkView2' and method 'onSwitchClicked'");
        target.checkView2 = Utils.castView(view, R.id.view_check2, "field 'checkView2'", Switch.class);
        checkView2Holder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, Switch.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.view_check3, "field 'checkView3' and method 'onSwitchClicked'");
        target.checkView3 = Utils.castView(view, R.id.view_check3, "field 'checkView3'", Switch.class);
        checkView3Holder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, Switch.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.view_check4, "field 'checkView4' and method 'onSwitchClicked'");
        target.checkView4 = Utils.castView(view, R.id.view_check4, "field 'checkView4'", Switch.class);
        checkView4Holder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, Switch.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.view_check5, "field 'checkView5' and method 'onSwitchClicked'");
        target.checkView5 = Utils.castView(view, R.id.view_check5, "field 'checkView5'", Switch.class);
        checkView5Holder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, Switch.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.view_check6, "field 'checkView6' and method 'onSwitchClicked'");
        target.checkView6 = Utils.castView(view, R.id.view_check6, "field 'checkView6'", Switch.class);
        checkView6Holder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, Switch.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.view_check7, "field 'checkView7' and method 'onSwitchClicked'");
        target.checkView7 = Utils.castView(view, R.id.view_check7, "field 'checkView7'", Switch.class);
        checkView7Holder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, Switch.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.view_check8, "field 'checkView8' and method 'onSwitchClicked'");
        target.checkView8 = Utils.castView(view, R.id.view_check8, "field 'checkView8'", Switch.class);
        checkView8Holder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, Switch.class));
            }
        });
        // The last block, view_check9, maps to type "9" in onSwitchClicked and in loadData.
        view = Utils.findRequiredView(source, R.id.view_check9, "field 'checkView9' and method 'onSwitchClicked'");
        target.checkView9 = Utils.castView(view, R.id.view_check9, "field 'checkView9'", Switch.class);
        checkView9Holder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, Switch.class));
            }
        });
    }

    @Override
    public void unbind() {
        SetSpeechActivity target = this.target;
        // Calling unbind twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.checkView1 = null;
        target.checkView2 = null;
        target.checkView3 = null;
        target.checkView4 = null;
        target.checkView5 = null;
        target.checkView6 = null;
        target.checkView7 = null;
        target.checkView8 = null;
        target.checkView9 = null;

        // Removing each listener stops the switches from calling onSwitchClicked on an activity
        // whose fields are now null.
        checkView1Holder.setOnClickListener(null);
        checkView1Holder = null;
        checkView2Holder.setOnClickListener(null);
        checkView2Holder = null;
        checkView3Holder.setOnClickListener(null);
        checkView3Holder = null;
        checkView4Holder.setOnClickListener(null);
        checkView4Holder = null;
        checkView5Holder.setOnClickListener(null);
        checkView5Holder = null;
        checkView6Holder.setOnClickListener(null);
        checkView6Holder = null;
        checkView7Holder.setOnClickListener(null);
        checkView7Holder = null;
        checkView8Holder.setOnClickListener(null);
        checkView8Holder = null;
        // After this, no reference to the activity or its switches remains in the binding.
        checkView9Holder.setOnClickListener(null);
        checkView9Holder = null;
    }
}

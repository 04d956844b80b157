/*
 * Wires StaffDetailActivity's view fields and its two edit buttons to views found in a layout. The
 * constructors resolve every required view by id and assign it straight into the activity's
 * package-private fields. Both buttons get debounced click listeners that forward to the
 * activity's onClick. unbind undoes all of this once.
 */
package com.quanovo.chejiandan.qwj.ui.limit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * The three fields hold what unbind needs to detach: the target and the two clickable views.
 */
public class StaffDetailActivity_ViewBinding implements Unbinder{
    private StaffDetailActivity target;
    private View updateOneView;
    private View updateTwoView;

    public StaffDetailActivity_ViewBinding(StaffDetailActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public StaffDetailActivity_ViewBinding(final StaffDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTxt'", TextView.class);
        target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'phoneTxt'", TextView.class);
        target.numberTxt = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'numberTxt'", TextView.class);
        target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
        target.state1Txt = Utils.findRequiredViewAsType(source, R.id.txt_state1, "field 'state1Txt'", TextView.class);
        target.store1Txt = Utils.findRequiredViewAsType(source, R.id.txt_store1, "field 'store1Txt'", TextView.class);
        target.photoImg = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'photoImg'", ImageView.class);
        target.sexTxt = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'sexTxt'", TextView.class);
        target.remarksTxt = Utils.findRequiredViewAsType(source, R.id.txt_remarks, "field 'remarksTxt'", TextView.class);
        target.state2Txt = Utils.findRequiredViewAsType(source, R.id.txt_state2, "field 'state2Txt'", TextView.class);
        target.accountTxt = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'accountTxt'", TextView.class);
        target.passwordTxt = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'passwordTxt'", TextView.class);
        target.permission1Txt = Utils.findRequiredViewAsType(source, R.id.txt_permission1, "field 'permission1Txt'", TextView.class);
        target.permission2Txt = Utils.findRequiredViewAsType(source, R.id.txt_permission2, "field 'permission2Txt'", TextView.class);
        target.store2Txt = Utils.findRequiredViewAsType(source, R.id.txt_store2, "field 'store2Txt'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_update1, "method 'onClick'");
        updateOneView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it already handled.
        // doClick forwards the view, and the activity's switch on its id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The local view variable is reused. Each button's reference is saved separately so unbind
        // can clear its listener.
        view = Utils.findRequiredView(source, R.id.txt_update2, "method 'onClick'");
        updateTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StaffDetailActivity target = this.target;
        // A second call to unbind throws instead of quietly clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the target and every bound field so no view is reachable through the activity
        // after unbinding.
        this.target = null;
        target.titleView = null;
        target.nameTxt = null;
        target.phoneTxt = null;
        target.numberTxt = null;
        target.dateTxt = null;
        target.state1Txt = null;
        target.store1Txt = null;
        target.photoImg = null;
        target.sexTxt = null;
        target.remarksTxt = null;
        target.state2Txt = null;
        target.accountTxt = null;
        target.passwordTxt = null;
        target.permission1Txt = null;
        target.permission2Txt = null;
        target.store2Txt = null;
        // Removing the listeners drops the anonymous classes that hold the final target reference.
        updateOneView.setOnClickListener(null);
        updateOneView = null;
        updateTwoView.setOnClickListener(null);
        updateTwoView = null;
    }
}

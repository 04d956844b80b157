/*
 * Connects StaffAddActivity's view fields to the views in a layout and routes clicks on the date,
 * state, store, photo, sex and save views to the activity's onClick. The constructor looks up each
 * view, failing when a required one is missing, and keeps each clicked view so unbind can detach
 * its listener. unbind clears every field and listener and may run only once.
 */
package com.quanovo.chejiandan.qwj.ui.limit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class StaffAddActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which marks the bindings as cleared.
     */
    private StaffAddActivity target;

    /**
     * Views that hold click listeners, kept only so unbind can remove those listeners.
     */
    private View view2131299960;
    private View view2131300293;
    private View view2131300312;
    private View view2131297053;
    private View view2131300272;
    private View view2131300259;

    /**
     * Binds against the activity's whole window, so every required id must be found in the decor
     * view.
     */
    public StaffAddActivity_ViewBinding(StaffAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType and castView check each field's type, so a view of the wrong class
     * fails at binding time. Each listener is a DebouncingOnClickListener, which drops rapid
     * repeated clicks before calling onClick.
     */
    public StaffAddActivity_ViewBinding(final StaffAddActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameEdt'", EditText.class);
        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'phoneEdt'", EditText.class);
        target.numberEdt = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'numberEdt'", EditText.class);
        // The date view is both a bound field and a click source, so it is looked up once, cast
        // for the field, and given the listener.
        view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
        target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
        view2131299960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_state, "field 'stateTxt' and method 'onClick'");
        target.stateTxt = Utils.castView(view, R.id.txt_state, "field 'stateTxt'", TextView.class);
        view2131300293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_store, "field 'storeTxt' and method 'onClick'");
        target.storeTxt = Utils.castView(view, R.id.txt_store, "field 'storeTxt'", TextView.class);
        view2131300312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_photo, "field 'photoImg' and method 'onClick'");
        target.photoImg = Utils.castView(view, R.id.img_photo, "field 'photoImg'", ImageView.class);
        view2131297053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_sex, "field 'sexTxt' and method 'onClick'");
        target.sexTxt = Utils.castView(view, R.id.txt_sex, "field 'sexTxt'", TextView.class);
        view2131300272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
        // The save view has no field; it is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
        view2131300259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StaffAddActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.nameEdt = null;
        target.phoneEdt = null;
        target.numberEdt = null;
        target.dateTxt = null;
        target.stateTxt = null;
        target.storeTxt = null;
        target.photoImg = null;
        target.sexTxt = null;
        target.remarksEdt = null;

        // Removing the listeners drops their references to the activity, and nulling the fields
        // releases the views.
        view2131299960.setOnClickListener(null);
        view2131299960 = null;
        view2131300293.setOnClickListener(null);
        view2131300293 = null;
        view2131300312.setOnClickListener(null);
        view2131300312 = null;
        view2131297053.setOnClickListener(null);
        view2131297053 = null;
        view2131300272.setOnClickListener(null);
        view2131300272 = null;
        view2131300259.setOnClickListener(null);
        view2131300259 = null;
    }
}

/*
 * Connects IncomeExpensesAddActivity's view fields to the views in its layout by id. It also sends
 * clicks on the subject, settle, people, time, check and save views to the activity's onClick.
 * Each clickable view is also kept in its own field so that unbind can later remove its listener.
 * unbind clears every field on the activity and detaches the listeners, and it may be called only
 * once.
 */
package com.quanovo.chejiandan.lf.ui.incomeExpenses;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class IncomeExpensesAddActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and this null check is what makes a second unbind call fail.
     */
    private IncomeExpensesAddActivity target;

    /**
     * Only views that got click listeners are stored, since unbind must detach exactly those.
     */
    private View viewTime;
    private View viewCheck;
    private View viewSettle;
    private View viewSubject;
    private View viewSave;
    private View viewPeople;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public IncomeExpensesAddActivity_ViewBinding(IncomeExpensesAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IncomeExpensesAddActivity_ViewBinding(final IncomeExpensesAddActivity target, View source) {
        this.target = target;

        View view;
        // The "Required" lookups throw when the id is missing or the view has the wrong type; the
        // string names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleBar'", MyTitleBar.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
        target.rbIncome = Utils.findRequiredViewAsType(source, R.id.rb_income, "field 'rbIncome'", RadioButton.class);
        target.rbExpenses = Utils.findRequiredViewAsType(source, R.id.rb_expenses, "field 'rbExpenses'", RadioButton.class);
        // Found first and cast second because the same view both fills a field and receives a
        // click listener.
        view = Utils.findRequiredView(source, R.id.txt_subject, "field 'tvSubject' and method 'onClick'");
        target.tvSubject = Utils.castView(view, R.id.txt_subject, "field 'tvSubject'", TextView.class);
        viewSubject = view;
        // The debouncing listener drops rapid repeat clicks before calling the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edtBusiness = Utils.findRequiredViewAsType(source, R.id.edt_business, "field 'edtBusiness'", EditText.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_settle, "field 'tvSettle' and method 'onClick'");
        target.tvSettle = Utils.castView(view, R.id.txt_settle, "field 'tvSettle'", TextView.class);
        viewSettle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_people, "field 'tvPeople' and method 'onClick'");
        target.tvPeople = Utils.castView(view, R.id.txt_people, "field 'tvPeople'", TextView.class);
        viewPeople = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.txt_time, "field 'tvTime'", TextView.class);
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edtRemarks'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onClick'");
        target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
        viewCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The save view gets a click listener only; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        IncomeExpensesAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call hits the check above and fails.
        this.target = null;

        target.titleBar = null;
        target.rgType = null;
        target.rbIncome = null;
        target.rbExpenses = null;
        target.tvSubject = null;
        target.edtBusiness = null;
        target.edtAmount = null;
        target.tvSettle = null;
        target.tvPeople = null;
        target.tvTime = null;
        target.edtRemarks = null;
        target.tvCheck = null;

        // Removing the listeners drops the click paths that still reference the activity.
        viewSubject.setOnClickListener(null);
        viewSubject = null;
        viewSettle.setOnClickListener(null);
        viewSettle = null;
        viewPeople.setOnClickListener(null);
        viewPeople = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewCheck.setOnClickListener(null);
        viewCheck = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}

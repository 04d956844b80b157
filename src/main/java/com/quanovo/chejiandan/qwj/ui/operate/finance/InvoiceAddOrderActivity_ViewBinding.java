/*
 * Wires the invoice add-order screen's views into an InvoiceAddOrderActivity instance and clears
 * them again later. The constructor looks up each required view in the source hierarchy, assigns
 * the target's fields, and attaches a debounced click listener to five of those views. Each
 * listener forwards to the activity's single onClick(View), which tells the views apart by id. The
 * clickable views are also kept in this object's own fields so unbind can detach their listeners
 * after the target's fields have been nulled.
 */
package com.quanovo.chejiandan.qwj.ui.operate.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * Holds the target until unbind; a null target means the bindings were already cleared and any
 * further unbind call fails.
 */
public class InvoiceAddOrderActivity_ViewBinding implements Unbinder {
  private InvoiceAddOrderActivity target;

  /**
   * Kept only so unbind can remove the listener on the date text; the other view fields below
   * serve the same purpose for their own views.
   */
  private View view2131299960;

  private View view2131300229;

  private View view2131299835;

  private View view2131300353;

  private View view2131300259;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public InvoiceAddOrderActivity_ViewBinding(InvoiceAddOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field when the id is missing from source or has
   * the wrong type, so a layout change that drops a view breaks binding at once instead of leaving
   * a null field.
   */
  public InvoiceAddOrderActivity_ViewBinding(final InvoiceAddOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleBar'", MyTitleBar.class);
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'userTxt'", TextView.class);
    // The date text is both a field and a click source, so it is found once and then cast, rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    view2131299960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.normalView = Utils.findRequiredViewAsType(source, R.id.view_normal, "field 'normalView'", RadioButton.class);
    target.specialView = Utils.findRequiredViewAsType(source, R.id.view_special, "field 'specialView'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.txt_rate, "field 'rateTxt' and method 'onClick'");
    target.rateTxt = Utils.castView(view, R.id.txt_rate, "field 'rateTxt'", TextView.class);
    view2131300229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.numberEdt = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'numberEdt'", EditText.class);
    target.headerEdt = Utils.findRequiredViewAsType(source, R.id.edt_header, "field 'headerEdt'", EditText.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.money1Txt = Utils.findRequiredViewAsType(source, R.id.txt_money1, "field 'money1Txt'", TextView.class);
    target.money2Txt = Utils.findRequiredViewAsType(source, R.id.txt_money2, "field 'money2Txt'", TextView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    // The add, verify and save views only need a click handler, so they are not stored on the
    // target, only in this binding.
    view = Utils.findRequiredView(source, R.id.txt_add, "method 'onClick'");
    view2131299835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_verify, "method 'onClick'");
    view2131300353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    view2131300259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the target reference first, so a second call throws instead of repeating the work.
   */
  @Override
  public void unbind() {
    InvoiceAddOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.userTxt = null;
    target.dateTxt = null;
    target.normalView = null;
    target.specialView = null;
    target.rateTxt = null;
    target.numberEdt = null;
    target.headerEdt = null;
    target.remarksEdt = null;
    target.list = null;
    target.money1Txt = null;
    target.money2Txt = null;
    target.moneyTxt = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable after unbind.
    view2131299960.setOnClickListener(null);
    view2131299960 = null;
    view2131300229.setOnClickListener(null);
    view2131300229 = null;
    view2131299835.setOnClickListener(null);
    view2131299835 = null;
    view2131300353.setOnClickListener(null);
    view2131300353 = null;
    view2131300259.setOnClickListener(null);
    view2131300259 = null;
  }
}

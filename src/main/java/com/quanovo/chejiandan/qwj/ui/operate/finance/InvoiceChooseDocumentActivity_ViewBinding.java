/*
 * Binds the choose-document screen's views to InvoiceChooseDocumentActivity fields and attaches
 * debounced click listeners that all call the activity's onClick(View). The receiver text and the
 * select-all CheckBox are bound both as fields and as click sources. The payment-state,
 * sheet-state and date layouts and the confirm button are only click sources. The date text itself
 * is bound as a field with no handler, so date taps reach onClick only through layout_date. unbind
 * nulls the target's fields, then detaches and drops each stored clickable view.
 */
package com.quanovo.chejiandan.qwj.ui.operate.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * The target reference is nulled by unbind; any later unbind sees null and throws.
 */
public class InvoiceChooseDocumentActivity_ViewBinding implements Unbinder {
  private InvoiceChooseDocumentActivity target;

  /**
   * Kept only so unbind can clear the receiver text's listener; each view field below does the
   * same for one clickable view.
   */
  private View view2131300232;

  private View view2131300403;

  private View view2131297951;

  private View view2131298086;

  private View view2131297736;

  private View view2131299846;

  /**
   * Uses the window's decor view, so setContentView must have run before this constructor.
   */
  public InvoiceChooseDocumentActivity_ViewBinding(InvoiceChooseDocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceChooseDocumentActivity_ViewBinding(final InvoiceChooseDocumentActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, naming the field, rather than leaving the
    // activity with a null view.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_receive, "field 'receiveTxt' and method 'onClick'");
    target.receiveTxt = Utils.castView(view, R.id.txt_receive, "field 'receiveTxt'", TextView.class);
    view2131300232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.paystateTxt = Utils.findRequiredViewAsType(source, R.id.txt_paystate, "field 'paystateTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'statusTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The CheckBox toggles its own state before this listener fires, which checkAll in the
    // activity relies on when it reads isChecked.
    view = Utils.findRequiredView(source, R.id.view_check, "field 'checkView' and method 'onClick'");
    target.checkView = Utils.castView(view, R.id.view_check, "field 'checkView'", CheckBox.class);
    view2131300403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only layouts are not stored on the activity; onClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.layout_paystate, "method 'onClick'");
    view2131297951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_state, "method 'onClick'");
    view2131298086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_date, "method 'onClick'");
    view2131297736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_affirm, "method 'onClick'");
    view2131299846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target reference is nulled before its fields are cleared, so a repeated unbind fails fast.
   */
  @Override
  public void unbind() {
    InvoiceChooseDocumentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.receiveTxt = null;
    target.paystateTxt = null;
    target.statusTxt = null;
    target.dateTxt = null;
    target.refreshLayout = null;
    target.list = null;
    target.checkView = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by the
    // views.
    view2131300232.setOnClickListener(null);
    view2131300232 = null;
    view2131300403.setOnClickListener(null);
    view2131300403 = null;
    view2131297951.setOnClickListener(null);
    view2131297951 = null;
    view2131298086.setOnClickListener(null);
    view2131298086 = null;
    view2131297736.setOnClickListener(null);
    view2131297736 = null;
    view2131299846.setOnClickListener(null);
    view2131299846 = null;
  }
}

/*
 * Connects MemberSettleActivity's view fields and click handler to its layout. The constructor
 * finds each view by id under a root view, stores it on the activity, and gives the date, detail,
 * pay method and save views a debouncing listener that calls the activity's onClick. unbind
 * reverses this by clearing the fields and listeners, and it may be called once.
 */
package com.quanovo.chejiandan.lf.ui.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class MemberSettleActivity_ViewBinding implements Unbinder {
  private MemberSettleActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewDetail;

  private View viewDate;

  private View viewSave;

  private View viewPayMethod;

  @UiThread
  public MemberSettleActivity_ViewBinding(MemberSettleActivity target) {
    // Uses the decor view as root, so the whole window is searched; the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberSettleActivity_ViewBinding(final MemberSettleActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, and the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'userTxt'", TextView.class);
    // The date view is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    viewDate = view;
    // The debouncing listener drops a click that follows another too quickly, before onClick's own
    // double-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
    target.total1Txt = Utils.findRequiredViewAsType(source, R.id.txt_total1, "field 'total1Txt'", TextView.class);
    target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'moneyEdt'", EditText.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'countView'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_detail, "field 'detailLayout' and method 'onClick'");
    target.detailLayout = Utils.castView(view, R.id.layout_detail, "field 'detailLayout'", LinearLayout.class);
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pay method and save views are only click sources; no field holds them.
    view = Utils.findRequiredView(source, R.id.tv_pay_method, "method 'onClick'");
    viewPayMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
  @CallSuper
  public void unbind() {
    MemberSettleActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.userTxt = null;
    target.dateTxt = null;
    target.list = null;
    target.totalTxt = null;
    target.total1Txt = null;
    target.moneyEdt = null;
    target.countView = null;
    target.detailLayout = null;

    // Removing the listeners drops their references to the activity.
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
    viewPayMethod.setOnClickListener(null);
    viewPayMethod = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}

/*
 * Binds PurchaseLaidActivity's views by id and routes clicks on the scan icon, submit button and
 * copy text to its onClick; unbind undoes all of this. If the layout lacks an id, each required
 * lookup fails with the named field or method in its message. The three clickable views are kept
 * so their listeners can be removed later.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class PurchaseLaidActivity_ViewBinding implements Unbinder {
  private PurchaseLaidActivity target;
  private View viewScan;
  private View viewSubmit;
  private View viewCopy;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public PurchaseLaidActivity_ViewBinding(PurchaseLaidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseLaidActivity_ViewBinding(PurchaseLaidActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.orderNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'orderNumberTxt'", TextView.class);
    target.orderXdtimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_xdtime, "field 'orderXdtimeTxt'", TextView.class);
    target.orderXduserTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_xduser, "field 'orderXduserTxt'", TextView.class);
    // The scan icon is both a field and a click target, so it is found once, cast, and then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.img_scan, "field 'scanImg' and method 'onClick'");
    target.scanImg = Utils.castView(view, R.id.img_scan, "field 'scanImg'", ImageView.class);
    viewScan = view;
    // DebouncingOnClickListener forwards each accepted tap to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);
    target.checkNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_check_number, "field 'checkNumberTxt'", TextView.class);
    target.totalNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_total_number, "field 'totalNumberTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'submitTxt' and method 'onClick'");
    target.submitTxt = Utils.castView(view, R.id.txt_submit, "field 'submitTxt'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The copy text has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.txt_copy, "method 'onClick'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs once: a second call throws because target is already null. Fields are nulled and all
   * three listeners removed.
   */
  @Override
  public void unbind() {
    PurchaseLaidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.orderNumberTxt = null;
    target.orderXdtimeTxt = null;
    target.orderXduserTxt = null;
    target.scanImg = null;
    target.goodsList = null;
    target.checkNumberTxt = null;
    target.totalNumberTxt = null;
    target.submitTxt = null;

    viewScan.setOnClickListener(null);
    viewScan = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}

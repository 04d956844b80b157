/*
 * Looks up the views of a DepositSlipListActivity layout by resource id, stores them in the
 * activity's fields, and sends clicks on ten of them to the activity's single onClick method. The
 * constructor does all lookups and listener wiring in one pass, and unbind undoes both. The ten
 * private view fields keep the clickable views, so unbind can detach their listeners even when the
 * activity has no field for that view. Call unbind at most once per instance.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.liaoinstan.springview.widget.SpringView;

public class DepositSlipListActivity_ViewBinding implements Unbinder {
  private DepositSlipListActivity target;

  /**
   * Each of these private view fields holds the same view object whose click listener the
   * constructor set, so unbind can remove that listener later.
   */
  private View viewLayoutState;

  private View viewLayoutTime;

  private View viewEnterLocation;

  private View viewScanCarNum;

  private View viewTire;

  private View viewRightText;

  private View viewGoodsBack;

  private View viewStoreName;

  private View viewLayoutMore;

  private View viewSearchScan;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole activity window.
   * The activity's content view must therefore already be set, or the required lookups fail.
   */
  public DepositSlipListActivity_ViewBinding(DepositSlipListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id here is required: a missing view makes the ButterKnife lookup throw, with the quoted
   * description naming the field or method in the message. If the view has the wrong class, the
   * cast helpers throw too. In either case, binding stops at that point.
   */
  public DepositSlipListActivity_ViewBinding(final DepositSlipListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.et_del_input = Utils.findRequiredViewAsType(source, R.id.et_del_input, "field 'et_del_input'", ClearEditText.class);
    // Clickable fields follow one pattern: find the view once, cast it into the activity field,
    // keep the same reference privately, then attach a listener.
    view = Utils.findRequiredView(source, R.id.layout_state, "field 'layout_state' and method 'onClick'");
    target.layout_state = Utils.castView(view, R.id.layout_state, "field 'layout_state'", LinearLayout.class);
    viewLayoutState = view;
    // The debouncing listener ignores a repeat click that arrives before its reset, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same method, so the passed view is the only way to tell which
        // control was tapped.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layout_time' and method 'onClick'");
    target.layout_time = Utils.castView(view, R.id.layout_time, "field 'layout_time'", LinearLayout.class);
    viewLayoutTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enter_location, "field 'll_enter_location' and method 'onClick'");
    target.ll_enter_location = Utils.castView(view, R.id.ll_enter_location, "field 'll_enter_location'", LinearLayout.class);
    viewEnterLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_car_num, "field 'll_scan_car_num' and method 'onClick'");
    target.ll_scan_car_num = Utils.castView(view, R.id.ll_scan_car_num, "field 'll_scan_car_num'", LinearLayout.class);
    viewScanCarNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tire, "field 'll_tire' and method 'onClick'");
    target.ll_tire = Utils.castView(view, R.id.ll_tire, "field 'll_tire'", LinearLayout.class);
    viewTire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'right_text' and method 'onClick'");
    target.right_text = Utils.castView(view, R.id.right_text, "field 'right_text'", TextView.class);
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the next three have no activity field. They are only found and given a
    // listener, never cast, so any View subclass with this id works.
    view = Utils.findRequiredView(source, R.id.layout_goods_back, "method 'onClick'");
    viewGoodsBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
    viewStoreName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_more, "method 'onClick'");
    viewLayoutMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_scan, "method 'onClick'");
    viewSearchScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the resets below still reach
    // the activity.
    DepositSlipListActivity target = this.target;
    // A second unbind call finds null here and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting the fields leaves the activity holding no references to views from this layout.
    target.recyclerView = null;
    target.springView = null;
    target.et_del_input = null;
    target.layout_state = null;
    target.layout_time = null;
    target.ll_enter_location = null;
    target.ll_scan_car_num = null;
    target.ll_tire = null;
    target.tv_state = null;
    target.tv_time = null;
    target.tv_more = null;
    target.tv_store_name = null;
    target.right_text = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable. Every one of these fields was set in the constructor, so none is null
    // here on a first unbind.
    viewLayoutState.setOnClickListener(null);
    viewLayoutState = null;
    viewLayoutTime.setOnClickListener(null);
    viewLayoutTime = null;
    viewEnterLocation.setOnClickListener(null);
    viewEnterLocation = null;
    viewScanCarNum.setOnClickListener(null);
    viewScanCarNum = null;
    viewTire.setOnClickListener(null);
    viewTire = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewGoodsBack.setOnClickListener(null);
    viewGoodsBack = null;
    viewStoreName.setOnClickListener(null);
    viewStoreName = null;
    viewLayoutMore.setOnClickListener(null);
    viewLayoutMore = null;
    viewSearchScan.setOnClickListener(null);
    viewSearchScan = null;
  }
}

/*
 * Looks up the details screen's views under a given root and stores them in the activity's fields.
 * It also wires six text views to the activity's single onClick method through debouncing
 * listeners. Every lookup is required, so the layout must already be set when the constructor
 * runs. The six clickable views are also kept in this object so that unbind can detach their
 * listeners. unbind clears every field and may succeed only once.
 */
package com.quanovo.chejiandan.lf.ui.visit;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.views.CustomViewPager;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class VisitDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private VisitDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's listener. The other five click-view fields follow
   * the same pattern.
   */
  private View endClickView;

  private View saveClickView;

  private View completeClickView;

  private View clickView;

  private View orderClickView;

  private View historyClickView;

  public VisitDetailsActivity_ViewBinding(VisitDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public VisitDetailsActivity_ViewBinding(final VisitDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is fetched untyped first so the same reference can be
    // cast into the field and also given a listener.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", MyTitleBar.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SpringView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The description string goes into the exception message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.txt_end_click, "field 'txt_end_click' and method 'onClick'");
    target.txt_end_click = Utils.castView(view, R.id.txt_end_click, "field 'txt_end_click'", TextView.class);
    endClickView = view;
    // All six views forward to the same onClick, so the activity has to tell them apart by view
    // id. The debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save_click, "field 'txt_save_click' and method 'onClick'");
    target.txt_save_click = Utils.castView(view, R.id.txt_save_click, "field 'txt_save_click'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_complete_click, "field 'txt_complete_click' and method 'onClick'");
    target.txt_complete_click = Utils.castView(view, R.id.txt_complete_click, "field 'txt_complete_click'", TextView.class);
    completeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click, "field 'txt_click' and method 'onClick'");
    target.txt_click = Utils.castView(view, R.id.txt_click, "field 'txt_click'", TextView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_click, "field 'txt_order_click' and method 'onClick'");
    target.txt_order_click = Utils.castView(view, R.id.txt_order_click, "field 'txt_order_click'", TextView.class);
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_history_click, "field 'txt_history_click' and method 'onClick'");
    target.txt_history_click = Utils.castView(view, R.id.txt_history_click, "field 'txt_history_click'", TextView.class);
    historyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_state = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txt_state'", TextView.class);
    target.ll_visit_two = Utils.findRequiredViewAsType(source, R.id.ll_visit_two, "field 'll_visit_two'", LinearLayout.class);
    target.ll_visit_three = Utils.findRequiredViewAsType(source, R.id.ll_visit_three, "field 'll_visit_three'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VisitDetailsActivity target = this.target;
    // A second unbind fails here instead of running into fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.titleView = null;
    target.tabView = null;
    target.viewPager = null;
    target.layout_refresh = null;
    target.scrollView = null;
    target.txt_end_click = null;
    target.txt_save_click = null;
    target.txt_complete_click = null;
    target.txt_click = null;
    target.txt_order_click = null;
    target.txt_history_click = null;
    target.txt_state = null;
    target.ll_visit_two = null;
    target.ll_visit_three = null;

    // Each anonymous listener captures the activity. Removing the listeners stops the views from
    // calling onClick after unbinding and drops that reference.
    endClickView.setOnClickListener(null);
    endClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    completeClickView.setOnClickListener(null);
    completeClickView = null;
    clickView.setOnClickListener(null);
    clickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    historyClickView.setOnClickListener(null);
    historyClickView = null;
  }
}

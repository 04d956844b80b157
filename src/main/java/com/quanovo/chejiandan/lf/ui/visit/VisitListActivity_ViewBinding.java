/*
 * Binds the visit list screen's views into the activity's fields and sends clicks on four layouts
 * to the activity's onClick through debouncing listeners. Several fields are looked up under ids
 * that differ from their names. Every lookup is required, so a missing id fails during
 * construction. The four clickable views are kept in this object so unbind can remove their
 * listeners. unbind then clears all fields and may succeed only once.
 */
package com.quanovo.chejiandan.lf.ui.visit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class VisitListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Cleared by unbind, which is how a second unbind is detected.
   */
  private VisitListActivity target;

  /**
   * Kept only so unbind can remove the listener. The three fields below serve the same purpose.
   */
  private View layoutTimeView;

  private View layoutStateView;

  private View layoutMoreView;

  private View layoutStoreNameView;

  public VisitListActivity_ViewBinding(VisitListActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public VisitListActivity_ViewBinding(final VisitListActivity target, View source) {
    this.target = target;

    View view;
    // The field name and the layout id differ here, as with input, recyclerView and springView, so
    // renaming a layout id means changing this lookup as well.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.visit_list_view_title, "field 'titleView'", MyTitleBar.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.edt_visit_input, "field 'input'", EditText.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    layoutTimeView = view;
    // Clicks are debounced here, and the activity's onClick also drops repeated clicks by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_state, "field 'layoutState' and method 'onClick'");
    target.layoutState = Utils.castView(view, R.id.layout_state, "field 'layoutState'", LinearLayout.class);
    layoutStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Forwards to the same onClick, which dispatches on the view id.
    view = Utils.findRequiredView(source, R.id.layout_more, "field 'layoutMore' and method 'onClick'");
    target.layoutMore = Utils.castView(view, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    layoutMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.visit_list, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.layout_visit_refresh, "field 'springView'", SpringView.class);
    // Bound only for its click, with no field on the activity. The reference kept in this object
    // is what unbind uses.
    view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
    layoutStoreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitListActivity target = this.target;
    // A second unbind fails here instead of running into fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.input = null;
    target.tvState = null;
    target.tvTime = null;
    target.layoutTime = null;
    target.tvMore = null;
    target.tvStoreName = null;
    target.layoutState = null;
    target.layoutMore = null;
    target.recyclerView = null;
    target.springView = null;

    // Removing the listeners drops the anonymous classes' references to the activity and stops
    // clicks reaching onClick after unbinding.
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    layoutStateView.setOnClickListener(null);
    layoutStateView = null;
    layoutMoreView.setOnClickListener(null);
    layoutMoreView = null;
    layoutStoreNameView.setOnClickListener(null);
    layoutStoreNameView = null;
  }
}

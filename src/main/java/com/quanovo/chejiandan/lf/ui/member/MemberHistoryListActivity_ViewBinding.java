/*
 * Binds MemberHistoryListActivity to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it to the activity. Five clickable views are wired
 * to the activity's onClick through debouncing listeners, and those views are kept so unbind can
 * detach them. unbind clears every field and listener; because it nulls target, a second call
 * throws IllegalStateException. The one-argument constructor searches the window's decor view, so
 * the content view must be set first.
 */
package com.quanovo.chejiandan.lf.ui.member;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class MemberHistoryListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MemberHistoryListActivity target;

  /**
   * Kept only so unbind can remove the click listeners attached here.
   */
  private View layoutStateView;
  private View layoutByView;
  private View layoutSaleNameView;
  private View llSiftView;
  private View layoutStoreNameView;

  public MemberHistoryListActivity_ViewBinding(MemberHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberHistoryListActivity_ViewBinding(final MemberHistoryListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", ClearEditText.class);
    View view;
    // layout_state is both a field and a click target, so it is found once, cast for the field,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_state, "field 'layout_state' and method 'onClick'");
    target.layout_state = Utils.castView(view, R.id.layout_state, "field 'layout_state'", LinearLayout.class);
    layoutStateView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the activity's shared
    // onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_by, "field 'layout_by' and method 'onClick'");
    target.layout_by = Utils.castView(view, R.id.layout_by, "field 'layout_by'", LinearLayout.class);
    layoutByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_goods_show = Utils.findRequiredViewAsType(source, R.id.ll_goods_show, "field 'll_goods_show'", LinearLayout.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_sale_name = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tv_sale_name'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    // These three views only take clicks and have no activity field, so the binding keeps them
    // just for unbinding.
    view = Utils.findRequiredView(source, R.id.layout_sale_name, "method 'onClick'");
    layoutSaleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sift, "method 'onClick'");
    llSiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
    layoutStoreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy before clearing the field, so the rest of the method can still reach the
    // activity.
    MemberHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.springView = null;
    target.et_input = null;
    target.layout_state = null;
    target.layout_by = null;
    target.ll_goods_show = null;
    target.tv_state = null;
    target.tv_buy = null;
    target.tv_sale_name = null;
    target.tv_store_name = null;

    // Removing listeners stops the views' anonymous listeners from keeping a reference to the
    // activity.
    layoutStateView.setOnClickListener(null);
    layoutStateView = null;
    layoutByView.setOnClickListener(null);
    layoutByView = null;
    layoutSaleNameView.setOnClickListener(null);
    layoutSaleNameView = null;
    llSiftView.setOnClickListener(null);
    llSiftView = null;
    layoutStoreNameView.setOnClickListener(null);
    layoutStoreNameView = null;
  }
}

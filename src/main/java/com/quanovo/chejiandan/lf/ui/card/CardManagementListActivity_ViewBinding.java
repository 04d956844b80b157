/*
 * Binds the card list screen's views to its fields and routes clicks on five views to its onClick,
 * looking each view up by id in a given tree and failing if one is missing. Each click view is
 * kept in a field so unbind can detach its listener. Unbind also nulls every bound field on the
 * activity and may be called only once.
 */
package com.quanovo.chejiandan.lf.ui.card;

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

public class CardManagementListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CardManagementListActivity target;

  /**
   * Views that carry click listeners, held only so unbind can remove them.
   */
  private View layoutStateClick;
  private View layoutTimeClick;
  private View layoutMoreClick;
  private View cardCreateClick;
  private View layoutStoreNameClick;

  public CardManagementListActivity_ViewBinding(CardManagementListActivity target) {
    // The one-argument form searches the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CardManagementListActivity_ViewBinding(CardManagementListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.et_del_input = Utils.findRequiredViewAsType(source, R.id.et_del_input, "field 'et_del_input'", ClearEditText.class);
    View view;
    // layout_state serves as both a field and a click source, so the view is found once, cast to
    // LinearLayout for the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.layout_state, "field 'layout_state' and method 'onClick'");
    target.layout_state = Utils.castView(view, R.id.layout_state, "field 'layout_state'", LinearLayout.class);
    layoutStateClick = view;
    // Each listener forwards the clicked view to the activity's onClick, which branches on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layout_time' and method 'onClick'");
    target.layout_time = Utils.castView(view, R.id.layout_time, "field 'layout_time'", LinearLayout.class);
    layoutTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The card-name label is taken from view id tv_state and the card-state label from tv_more, in
    // line with layout_state opening the name dialog and layout_more opening the state dialog.
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_card_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_card_state = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_card_state'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    // These three views are only click sources and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.layout_more, "method 'onClick'");
    layoutMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_create, "method 'onClick'");
    cardCreateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
    layoutStoreNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CardManagementListActivity target = this.target;
    // Calling unbind twice throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
    target.et_del_input = null;
    target.layout_state = null;
    target.layout_time = null;
    target.tv_card_name = null;
    target.tv_time = null;
    target.tv_card_state = null;
    target.tv_store_name = null;

    // Removing the listeners drops their captured reference to the activity, so a view that is
    // kept no longer holds it.
    layoutStateClick.setOnClickListener(null);
    layoutStateClick = null;
    layoutTimeClick.setOnClickListener(null);
    layoutTimeClick = null;
    layoutMoreClick.setOnClickListener(null);
    layoutMoreClick = null;
    cardCreateClick.setOnClickListener(null);
    cardCreateClick = null;
    layoutStoreNameClick.setOnClickListener(null);
    layoutStoreNameClick = null;
  }
}

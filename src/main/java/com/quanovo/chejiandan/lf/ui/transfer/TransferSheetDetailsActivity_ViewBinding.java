/*
 * Binds the views of a TransferSheetDetailsActivity layout to the activity's fields and routes
 * clicks on four of them to the activity's onClick. The constructor does all lookups at once, and
 * unbind later undoes them. Each required lookup fails with an exception naming the field if the
 * view is missing or has the wrong class. The binding is single-use: unbind clears target, and a
 * second unbind throws. The four listener views are kept here so unbind can detach their
 * listeners.
 */
package com.quanovo.chejiandan.lf.ui.transfer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class TransferSheetDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
   */
  private TransferSheetDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View editClickView;
  private View imgInfoView;
  private View imgGoodsView;
  private View imgOtherView;

  public TransferSheetDetailsActivity_ViewBinding(TransferSheetDetailsActivity target) {
    // Searches the whole window hierarchy, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TransferSheetDetailsActivity_ViewBinding(TransferSheetDetailsActivity target, View source) {
    this.target = target;

    // The quoted description appears in the exception message when the id is absent or the view is
    // not a MyTitleBar.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SpringView.class);
    target.txt_state = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txt_state'", TextView.class);
    target.txt_num = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txt_num'", TextView.class);
    target.txt_out_warehouse = Utils.findRequiredViewAsType(source, R.id.txt_out_warehouse, "field 'txt_out_warehouse'", TextView.class);
    target.txt_in_warehouse = Utils.findRequiredViewAsType(source, R.id.txt_in_warehouse, "field 'txt_in_warehouse'", TextView.class);
    target.txt_handler_name = Utils.findRequiredViewAsType(source, R.id.txt_handler_name, "field 'txt_handler_name'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_comment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txt_comment'", TextView.class);
    target.txt_audit_time = Utils.findRequiredViewAsType(source, R.id.txt_audit_time, "field 'txt_audit_time'", TextView.class);
    target.txt_operator_name = Utils.findRequiredViewAsType(source, R.id.txt_operator_name, "field 'txt_operator_name'", TextView.class);
    View view;
    // Looked up as a plain View first and cast afterwards, because the uncast view is also needed
    // to keep a reference and attach the listener.
    view = Utils.findRequiredView(source, R.id.txt_edit_click, "field 'txt_edit_click' and method 'onClick'");
    target.txt_edit_click = Utils.castView(view, R.id.txt_edit_click, "field 'txt_edit_click'", TextView.class);
    editClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while a previous debounced
    // click is still being handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_delete_click = Utils.findRequiredViewAsType(source, R.id.txt_delete_click, "field 'txt_delete_click'", TextView.class);
    target.txt_examine_click = Utils.findRequiredViewAsType(source, R.id.txt_examine_click, "field 'txt_examine_click'", TextView.class);
    target.ll_transfer_sheet = Utils.findRequiredViewAsType(source, R.id.ll_transfer_sheet, "field 'll_transfer_sheet'", LinearLayout.class);
    target.ll_goods_list = Utils.findRequiredViewAsType(source, R.id.ll_goods_list, "field 'll_goods_list'", LinearLayout.class);
    target.layout_info = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layout_info'", LinearLayout.class);
    target.layout_goods = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'layout_goods'", LinearLayout.class);
    target.layout_other = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'layout_other'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_info, "field 'img_info' and method 'onClick'");
    target.img_info = Utils.castView(view, R.id.img_info, "field 'img_info'", ImageView.class);
    imgInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_goods, "field 'img_goods' and method 'onClick'");
    target.img_goods = Utils.castView(view, R.id.img_goods, "field 'img_goods'", ImageView.class);
    imgGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_other, "field 'img_other' and method 'onClick'");
    target.img_other = Utils.castView(view, R.id.img_other, "field 'img_other'", ImageView.class);
    imgOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field names and ids differ here: recyclerView is bound to list_info and img_state to
    // img_sheet_state.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_info, "field 'recyclerView'", RecyclerView.class);
    target.img_state = Utils.findRequiredViewAsType(source, R.id.img_sheet_state, "field 'img_state'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransferSheetDetailsActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    target.titleView = null;
    target.layout_refresh = null;
    target.txt_state = null;
    target.txt_num = null;
    target.txt_out_warehouse = null;
    target.txt_in_warehouse = null;
    target.txt_handler_name = null;
    target.txt_time = null;
    target.txt_comment = null;
    target.txt_audit_time = null;
    target.txt_operator_name = null;
    target.txt_edit_click = null;
    target.txt_delete_click = null;
    target.txt_examine_click = null;
    target.ll_transfer_sheet = null;
    target.ll_goods_list = null;
    target.layout_info = null;
    target.layout_goods = null;
    target.layout_other = null;
    target.img_info = null;
    target.img_goods = null;
    target.img_other = null;
    target.recyclerView = null;
    target.img_state = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable after unbind.
    editClickView.setOnClickListener(null);
    editClickView = null;
    imgInfoView.setOnClickListener(null);
    imgInfoView = null;
    imgGoodsView.setOnClickListener(null);
    imgGoodsView = null;
    imgOtherView.setOnClickListener(null);
    imgOtherView = null;
  }
}

/*
 * Connects the order-details fragment to its layout. The constructor looks up fourteen views by
 * resource id in the given root view and stores each in the matching fragment field: ten text
 * views, two recycler lists and two linear layouts. Those fragment fields must not be private,
 * because they are assigned directly here. unbind() reverses this by nulling every field, and it
 * may be called only once for each binding.
 */
package com.quanovo.chejiandan.lf.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class OrderMessageFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind() runs; after that it is null, which is how a second unbind() call is
   * detected.
   */
  private OrderMessageFragment target;

  public OrderMessageFragment_ViewBinding(OrderMessageFragment target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another type raises an exception whose
    // message names the quoted field, so the layout must contain all fourteen ids.
    target.txt_code = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txt_code'", TextView.class);
    target.txt_shop_name = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txt_shop_name'", TextView.class);
    target.txt_bill_date = Utils.findRequiredViewAsType(source, R.id.txt_bill_date, "field 'txt_bill_date'", TextView.class);
    target.txt_pick_name = Utils.findRequiredViewAsType(source, R.id.txt_pick_name, "field 'txt_pick_name'", TextView.class);
    target.txt_customer_name = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'txt_customer_name'", TextView.class);
    target.txt_mobile_phone = Utils.findRequiredViewAsType(source, R.id.txt_mobile_phone, "field 'txt_mobile_phone'", TextView.class);
    target.txt_song_car_ren = Utils.findRequiredViewAsType(source, R.id.txt_song_car_ren, "field 'txt_song_car_ren'", TextView.class);
    target.txt_song_car_ren_phone = Utils.findRequiredViewAsType(source, R.id.txt_song_car_ren_phone, "field 'txt_song_car_ren_phone'", TextView.class);
    target.txt_plate_number = Utils.findRequiredViewAsType(source, R.id.txt_plate_number, "field 'txt_plate_number'", TextView.class);
    target.txt_biz_car_model = Utils.findRequiredViewAsType(source, R.id.txt_biz_car_model, "field 'txt_biz_car_model'", TextView.class);
    target.fragment_visit_order_list = Utils.findRequiredViewAsType(source, R.id.fragment_visit_order_list, "field 'fragment_visit_order_list'", RecyclerView.class);
    target.fragment_visit_item_list = Utils.findRequiredViewAsType(source, R.id.fragment_visit_item_list, "field 'fragment_visit_item_list'", RecyclerView.class);
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderMessageFragment target = this.target;
    // Guards against unbinding twice. The target reference is cleared before the fields, so the
    // binding holds no reference to the fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these view references lets the fragment outlive its view hierarchy without keeping
    // those views in memory.
    target.txt_code = null;
    target.txt_shop_name = null;
    target.txt_bill_date = null;
    target.txt_pick_name = null;
    target.txt_customer_name = null;
    target.txt_mobile_phone = null;
    target.txt_song_car_ren = null;
    target.txt_song_car_ren_phone = null;
    target.txt_plate_number = null;
    target.txt_biz_car_model = null;
    target.fragment_visit_order_list = null;
    target.fragment_visit_item_list = null;
    target.ll_order = null;
    target.ll_item = null;
  }
}

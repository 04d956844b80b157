/*
 * Connects twenty views in a root view to fields of PartMallMessageMarketingFragment and later
 * releases them. The views form five groups of four: a message count, a time, a message text and a
 * RelativeLayout container, for store, order, appointment, service and revenue. The constructor
 * looks up each view by id in source and assigns it to the fragment field. unbind sets every field
 * back to null and drops the fragment reference, so each binding is meant to be created once and
 * unbound once.
 */
package com.quanovo.chejiandan.fragments.parts_mall.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class PartMallMessageMarketingFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private PartMallMessageMarketingFragment target;

  public PartMallMessageMarketingFragment_ViewBinding(PartMallMessageMarketingFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from source or the
    // view is not of the given class, so the layout must contain all twenty ids with matching view
    // types.
    target.tvStoreMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_store_msg_count, "field 'tvStoreMsgCount'", TextView.class);
    target.tvStoreTime = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tvStoreTime'", TextView.class);
    target.tvStoreMsg = Utils.findRequiredViewAsType(source, R.id.tv_store_msg, "field 'tvStoreMsg'", TextView.class);
    target.layoutStore = Utils.findRequiredViewAsType(source, R.id.layout_store, "field 'layoutStore'", RelativeLayout.class);
    target.tvOrderMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_order_msg_count, "field 'tvOrderMsgCount'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_msg, "field 'tvOrderMsg'", TextView.class);
    target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'layoutOrder'", RelativeLayout.class);
    target.tvAppointmentMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_appointment_msg_count, "field 'tvAppointmentMsgCount'", TextView.class);
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
    target.tvAppointmentMsg = Utils.findRequiredViewAsType(source, R.id.tv_appointment_msg, "field 'tvAppointmentMsg'", TextView.class);
    target.layoutAppointment = Utils.findRequiredViewAsType(source, R.id.layout_appointment, "field 'layoutAppointment'", RelativeLayout.class);
    target.tvServiceMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_service_msg_count, "field 'tvServiceMsgCount'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvServiceMsg = Utils.findRequiredViewAsType(source, R.id.tv_service_msg, "field 'tvServiceMsg'", TextView.class);
    target.layoutService = Utils.findRequiredViewAsType(source, R.id.layout_service, "field 'layoutService'", RelativeLayout.class);
    target.tvRevenueMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_revenue_msg_count, "field 'tvRevenueMsgCount'", TextView.class);
    target.tvRevenueTime = Utils.findRequiredViewAsType(source, R.id.tv_revenue_time, "field 'tvRevenueTime'", TextView.class);
    target.tvRevenueMsg = Utils.findRequiredViewAsType(source, R.id.tv_revenue_msg, "field 'tvRevenueMsg'", TextView.class);
    target.layoutRevenue = Utils.findRequiredViewAsType(source, R.id.layout_revenue, "field 'layoutRevenue'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PartMallMessageMarketingFragment target = this.target;
    // A second call to unbind fails here instead of silently running again, because target was
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding cannot touch the
    // fragment again after unbinding.
    this.target = null;

    // Nulling every field lets the fragment outlive its destroyed view hierarchy without holding
    // on to those views.
    target.tvStoreMsgCount = null;
    target.tvStoreTime = null;
    target.tvStoreMsg = null;
    target.layoutStore = null;
    target.tvOrderMsgCount = null;
    target.tvOrderTime = null;
    target.tvOrderMsg = null;
    target.layoutOrder = null;
    target.tvAppointmentMsgCount = null;
    target.tvAppointmentTime = null;
    target.tvAppointmentMsg = null;
    target.layoutAppointment = null;
    target.tvServiceMsgCount = null;
    target.tvServiceTime = null;
    target.tvServiceMsg = null;
    target.layoutService = null;
    target.tvRevenueMsgCount = null;
    target.tvRevenueTime = null;
    target.tvRevenueMsg = null;
    target.layoutRevenue = null;
  }
}

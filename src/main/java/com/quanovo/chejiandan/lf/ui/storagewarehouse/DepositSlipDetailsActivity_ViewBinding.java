/*
 * Connects a DepositSlipDetailsActivity to its layout. The constructor looks up each view by
 * resource id, casts it to the field's declared type and stores it on the activity. For ten
 * clickable views it also installs a debouncing listener that forwards each click to the
 * activity's single onClick method, and keeps each of those views in a private field. unbind
 * reverses this: it clears the activity's view fields, detaches those listeners and drops the
 * activity reference, and a second call throws IllegalStateException.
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
import com.quanovo.chejiandan.views.MyTitleBar;

public class DepositSlipDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private DepositSlipDetailsActivity target;

  /**
   * Each private View field holds a view that received a click listener, so unbind can still reach
   * it after the activity's own fields have been nulled.
   */
  private View viewTxtOrder;

  private View viewTxtYuyueOrder;

  private View viewLlPhone;

  private View viewLlCheckReservation;

  private View viewLlPrint;

  private View viewLlLingQu;

  private View viewLlReset;

  private View viewLlVoice;

  private View viewTxtReplaceShop;

  /**
   * The location-change-history view has no field on the activity, so this is the only reference
   * through which its listener can be removed.
   */
  private View viewTxtLocationChangeHistory;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or the required lookups will not find their ids.
   */
  public DepositSlipDetailsActivity_ViewBinding(DepositSlipDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id or a view of the wrong type makes Utils throw
   * with the description string, rather than leaving a field null.
   */
  public DepositSlipDetailsActivity_ViewBinding(final DepositSlipDetailsActivity target,
      View source) {
    this.target = target;

    // Reused holder for each clickable view between lookup, cast, caching and listener setup.
    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txt_car_num = Utils.findRequiredViewAsType(source, R.id.txt_car_num, "field 'txt_car_num'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_phone_num = Utils.findRequiredViewAsType(source, R.id.txt_phone_num, "field 'txt_phone_num'", TextView.class);
    target.txt_car_type = Utils.findRequiredViewAsType(source, R.id.txt_car_type, "field 'txt_car_type'", TextView.class);
    target.txt_sheet_code = Utils.findRequiredViewAsType(source, R.id.txt_sheet_code, "field 'txt_sheet_code'", TextView.class);
    target.txt_bill_date = Utils.findRequiredViewAsType(source, R.id.txt_bill_date, "field 'txt_bill_date'", TextView.class);
    target.txt_expiration_time = Utils.findRequiredViewAsType(source, R.id.txt_expiration_time, "field 'txt_expiration_time'", TextView.class);
    target.txt_goods_type = Utils.findRequiredViewAsType(source, R.id.txt_goods_type, "field 'txt_goods_type'", TextView.class);
    target.txt_goods_num = Utils.findRequiredViewAsType(source, R.id.txt_goods_num, "field 'txt_goods_num'", TextView.class);
    target.txt_goods_state = Utils.findRequiredViewAsType(source, R.id.txt_goods_state, "field 'txt_goods_state'", TextView.class);
    target.txt_receive_time = Utils.findRequiredViewAsType(source, R.id.txt_receive_time, "field 'txt_receive_time'", TextView.class);
    // Clickable views are first found as plain View, then cast for the field, so the same instance
    // receives the field, the cached reference and the listener.
    view = Utils.findRequiredView(source, R.id.txt_order, "field 'txt_order' and method 'onClick'");
    target.txt_order = Utils.castView(view, R.id.txt_order, "field 'txt_order'", TextView.class);
    viewTxtOrder = view;
    // The debouncing listener suppresses repeated taps that arrive in quick succession, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener captures the final target parameter rather than the field, so it keeps
        // working after unbind nulls this.target until the listener itself is removed.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_yuyue_order, "field 'txt_yuyue_order' and method 'onClick'");
    target.txt_yuyue_order = Utils.castView(view, R.id.txt_yuyue_order, "field 'txt_yuyue_order'", TextView.class);
    viewTxtYuyueOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener calls the same onClick, which has to tell the views apart by the clicked
        // view's id.
        target.onClick(clickedView);
      }
    });
    target.txt_shop_name = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txt_shop_name'", TextView.class);
    target.txt_storage_name = Utils.findRequiredViewAsType(source, R.id.txt_storage_name, "field 'txt_storage_name'", TextView.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
    target.txt_reamrks = Utils.findRequiredViewAsType(source, R.id.txt_reamrks, "field 'txt_reamrks'", TextView.class);
    target.txt_sheet_state = Utils.findRequiredViewAsType(source, R.id.txt_sheet_state, "field 'txt_sheet_state'", TextView.class);
    // The phone, reservation, print, lingQu and reset rows are bound both as fields and as click
    // sources, following the same pattern as the text views above.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onClick'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    viewLlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_reservation, "field 'll_check_reservation' and method 'onClick'");
    target.ll_check_reservation = Utils.castView(view, R.id.ll_check_reservation, "field 'll_check_reservation'", LinearLayout.class);
    viewLlCheckReservation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print, "field 'll_print' and method 'onClick'");
    target.ll_print = Utils.castView(view, R.id.ll_print, "field 'll_print'", LinearLayout.class);
    viewLlPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lingQu, "field 'll_lingQu' and method 'onClick'");
    target.ll_lingQu = Utils.castView(view, R.id.ll_lingQu, "field 'll_lingQu'", LinearLayout.class);
    viewLlLingQu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset, "field 'll_reset' and method 'onClick'");
    target.ll_reset = Utils.castView(view, R.id.ll_reset, "field 'll_reset'", LinearLayout.class);
    viewLlReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ll_all and ll_days are bound without listeners, so taps on them never reach onClick.
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.ll_days = Utils.findRequiredViewAsType(source, R.id.ll_days, "field 'll_days'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'll_voice' and method 'onClick'");
    target.ll_voice = Utils.castView(view, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    viewLlVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // txt_voice and txt_days are display-only companions of the voice row and ll_days; only
    // ll_voice itself is clickable.
    target.txt_voice = Utils.findRequiredViewAsType(source, R.id.txt_voice, "field 'txt_voice'", TextView.class);
    target.txt_days = Utils.findRequiredViewAsType(source, R.id.txt_days, "field 'txt_days'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_replace_shop, "field 'txt_replace_shop' and method 'onClick'");
    target.txt_replace_shop = Utils.castView(view, R.id.txt_replace_shop, "field 'txt_replace_shop'", TextView.class);
    viewTxtReplaceShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txt_check_reservation = Utils.findRequiredViewAsType(source, R.id.txt_check_reservation, "field 'txt_check_reservation'", TextView.class);
    // Only the listener is bound here; the description names just the method because the activity
    // has no field for this view.
    view = Utils.findRequiredView(source, R.id.txt_location_change_history, "method 'onClick'");
    viewTxtLocationChangeHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared so the activity's fields can still be
    // reached below.
    DepositSlipDetailsActivity target = this.target;
    // A second unbind finds target already null and fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first makes any later unbind call fail even if clearing below throws partway.
    this.target = null;

    // Releasing the activity's references to the views, so the view hierarchy is not held through
    // these fields after unbinding.
    target.title_bar = null;
    target.recyclerView = null;
    target.txt_car_num = null;
    target.txt_name = null;
    target.txt_phone_num = null;
    target.txt_car_type = null;
    target.txt_sheet_code = null;
    target.txt_bill_date = null;
    target.txt_expiration_time = null;
    target.txt_goods_type = null;
    target.txt_goods_num = null;
    target.txt_goods_state = null;
    target.txt_receive_time = null;
    target.txt_order = null;
    target.txt_yuyue_order = null;
    target.txt_shop_name = null;
    target.txt_storage_name = null;
    target.txt_location = null;
    target.txt_reamrks = null;
    target.txt_sheet_state = null;
    target.ll_phone = null;
    target.ll_check_reservation = null;
    target.ll_print = null;
    target.ll_lingQu = null;
    target.ll_reset = null;
    target.ll_all = null;
    target.ll_days = null;
    target.ll_voice = null;
    target.txt_voice = null;
    target.txt_days = null;
    target.txt_replace_shop = null;
    target.txt_check_reservation = null;

    // Each listener holds the activity, so removing it keeps the view from keeping the activity
    // reachable; this relies on the private view fields because the activity fields are already
    // null.
    viewTxtOrder.setOnClickListener(null);
    viewTxtOrder = null;
    viewTxtYuyueOrder.setOnClickListener(null);
    viewTxtYuyueOrder = null;
    viewLlPhone.setOnClickListener(null);
    viewLlPhone = null;
    viewLlCheckReservation.setOnClickListener(null);
    viewLlCheckReservation = null;
    viewLlPrint.setOnClickListener(null);
    viewLlPrint = null;
    viewLlLingQu.setOnClickListener(null);
    viewLlLingQu = null;
    viewLlReset.setOnClickListener(null);
    viewLlReset = null;
    viewLlVoice.setOnClickListener(null);
    viewLlVoice = null;
    viewTxtReplaceShop.setOnClickListener(null);
    viewTxtReplaceShop = null;
    // Last cached view; after this every reference the constructor created has been released.
    viewTxtLocationChangeHistory.setOnClickListener(null);
    viewTxtLocationChangeHistory = null;
  }
}

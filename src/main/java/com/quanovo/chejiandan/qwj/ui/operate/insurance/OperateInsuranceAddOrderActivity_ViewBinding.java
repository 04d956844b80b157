/*
 * Wires the views of the insurance order entry screen into the fields of
 * OperateInsuranceAddOrderActivity and routes their clicks to the activity's onClick and
 * onTimerClick handlers. The constructor finds each view in a source view tree by resource id,
 * casts it to the declared type and stores it straight into the activity. Clickable views also get
 * a debouncing listener and are remembered in private fields here. unbind reverses this: it nulls
 * the activity's view fields, detaches every listener and drops the reference to the activity, and
 * it may run only once per binding. Construction must come after the activity's layout is in
 * place, because any missing id fails at once.
 */
package com.quanovo.chejiandan.qwj.ui.operate.insurance;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyGridView;
import com.quanovo.chejiandan.views.MyTitleBar;

public class OperateInsuranceAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is non-null from construction until unbind, which
   * uses null as the sign that the bindings were already cleared.
   */
  private OperateInsuranceAddOrderActivity target;

  /**
   * Each private View field in this group holds one view that was given a click listener, so
   * unbind can detach that listener later. Views bound only as data fields need no entry here;
   * there are sixteen of these fields, one for each listener set in the constructor.
   */
  private View view2131300083;

  private View view2131300090;

  private View view2131300086;

  private View view2131300088;

  private View view2131300087;

  private View view2131300092;

  private View view2131299858;

  private View view2131297911;

  private View view2131297914;

  private View view2131297645;

  private View view2131297916;

  private View view2131300089;

  private View view2131299857;

  private View view2131297710;

  private View view2131297707;

  private View view2131299900;

  public OperateInsuranceAddOrderActivity_ViewBinding(OperateInsuranceAddOrderActivity target) {
    // Searches the whole window by using the decor view as the root. The activity's content view
    // must already be inflated, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does every lookup in a fixed order. The first missing or wrongly typed view aborts with an
   * exception, which leaves the target fields assigned before it set and the later ones untouched.
   */
  public OperateInsuranceAddOrderActivity_ViewBinding(final OperateInsuranceAddOrderActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener, so the found
    // view can be cast, stored and given a listener without a second lookup.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the requested class. The quoted text names the field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", NestedScrollView.class);
    target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
    target.tvRepairOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_number, "field 'tvRepairOrderNumber'", TextView.class);
    target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_carModel, "field 'tvCarDetailsCarModel'", TextView.class);
    target.tvRepairOrderName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_name, "field 'tvRepairOrderName'", TextView.class);
    target.tvRepairOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_phone, "field 'tvRepairOrderPhone'", TextView.class);
    target.layoutRepairOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_car_info, "field 'layoutRepairOrderCarInfo'", LinearLayout.class);
    target.wechat1Img = Utils.findRequiredViewAsType(source, R.id.img_wechat1, "field 'wechat1Img'", ImageView.class);
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
    target.vinEdt = Utils.findRequiredViewAsType(source, R.id.edt_order_vin, "field 'vinEdt'", EditText.class);
    // Views with a handler are first fetched untyped and then cast separately, because the same
    // object also goes into the private field and gets the listener. The description names both
    // the field and the method, so a failure points at either.
    view = Utils.findRequiredView(source, R.id.txt_insurance_company, "field 'insuranceCompanyTxt' and method 'onClick'");
    target.insuranceCompanyTxt = Utils.castView(view, R.id.txt_insurance_company, "field 'insuranceCompanyTxt'", TextView.class);
    view2131300083 = view;
    // DebouncingOnClickListener ignores a further click that arrives before its re-enable step has
    // run on the main thread, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target, so while the view holds this listener
        // it also keeps the activity reachable; unbind removes the listener to break that link.
        target.onClick(p0);
      }
    });
    target.constactNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_constact_name, "field 'constactNameTxt'", TextView.class);
    target.constactTelTxt = Utils.findRequiredViewAsType(source, R.id.txt_constact_tel, "field 'constactTelTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_insurance_sales, "field 'insuranceSalesTxt' and method 'onClick'");
    target.insuranceSalesTxt = Utils.castView(view, R.id.txt_insurance_sales, "field 'insuranceSalesTxt'", TextView.class);
    view2131300090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the next two go to onTimerClick rather than onClick. Because all three share
    // one handler, it gets the clicked view p0 and must tell them apart by it.
    view = Utils.findRequiredView(source, R.id.txt_insurance_createt, "field 'insuranceCreatetTxt' and method 'onTimerClick'");
    target.insuranceCreatetTxt = Utils.castView(view, R.id.txt_insurance_createt, "field 'insuranceCreatetTxt'", TextView.class);
    view2131300086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_insurance_effectivet, "field 'insuranceEffectivetTxt' and method 'onTimerClick'");
    target.insuranceEffectivetTxt = Utils.castView(view, R.id.txt_insurance_effectivet, "field 'insuranceEffectivetTxt'", TextView.class);
    view2131300088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_insurance_duet, "field 'insuranceDuetTxt' and method 'onTimerClick'");
    target.insuranceDuetTxt = Utils.castView(view, R.id.txt_insurance_duet, "field 'insuranceDuetTxt'", TextView.class);
    view2131300087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimerClick(p0);
      }
    });
    target.insuranceNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_insurance_name, "field 'insuranceNameEdt'", EditText.class);
    target.insurancePhoneEdt = Utils.findRequiredViewAsType(source, R.id.edt_insurance_phone, "field 'insurancePhoneEdt'", EditText.class);
    // Like insuranceCompanyTxt and insuranceSalesTxt, this TextView goes to the shared onClick, so
    // that handler must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.txt_insurance_type, "field 'insuranceTypeTxt' and method 'onClick'");
    target.insuranceTypeTxt = Utils.castView(view, R.id.txt_insurance_type, "field 'insuranceTypeTxt'", TextView.class);
    view2131300092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.insuranceCodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_insurance_code, "field 'insuranceCodeEdt'", EditText.class);
    target.beinsuranceNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_beinsurance_name, "field 'beinsuranceNameEdt'", EditText.class);
    target.beinsurancePhoneEdt = Utils.findRequiredViewAsType(source, R.id.edt_beinsurance_phone, "field 'beinsurancePhoneEdt'", EditText.class);
    // Same pattern as insuranceTypeTxt, but for the beinsurance group; both end in the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.txt_beinsurance_type, "field 'beinsuranceTypeTxt' and method 'onClick'");
    target.beinsuranceTypeTxt = Utils.castView(view, R.id.txt_beinsurance_type, "field 'beinsuranceTypeTxt'", TextView.class);
    view2131299858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.beinsuranceCodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_beinsurance_code, "field 'beinsuranceCodeEdt'", EditText.class);
    target.insuranceRemarkEdt = Utils.findRequiredViewAsType(source, R.id.edt_insurance_remark, "field 'insuranceRemarkEdt'", EditText.class);
    // The checkbox, container, serial edit, list and image grid of each group are bound as plain
    // fields with no listener. Clicks for the compulsory and commercial groups are wired through
    // layout_compulsory_check and layout_commercial_check further down, which have a listener but
    // no field.
    target.compulsoryCheckView = Utils.findRequiredViewAsType(source, R.id.view_compulsory_check, "field 'compulsoryCheckView'", CheckBox.class);
    target.compulsoryLayout = Utils.findRequiredViewAsType(source, R.id.layout_compulsory, "field 'compulsoryLayout'", LinearLayout.class);
    target.insuranceSnEdt = Utils.findRequiredViewAsType(source, R.id.txt_insurance_sn, "field 'insuranceSnEdt'", EditText.class);
    target.compulsoryList = Utils.findRequiredViewAsType(source, R.id.list_compulsory, "field 'compulsoryList'", RecyclerView.class);
    target.compusoryImgList = Utils.findRequiredViewAsType(source, R.id.img_compulsory, "field 'compusoryImgList'", MyGridView.class);
    target.commercialCheckView = Utils.findRequiredViewAsType(source, R.id.view_commercial_check, "field 'commercialCheckView'", CheckBox.class);
    target.commercialLayout = Utils.findRequiredViewAsType(source, R.id.layout_commercial, "field 'commercialLayout'", LinearLayout.class);
    target.commercialInsuranceSnEdt = Utils.findRequiredViewAsType(source, R.id.txt_commercial_insurance_sn, "field 'commercialInsuranceSnEdt'", EditText.class);
    target.commercialList = Utils.findRequiredViewAsType(source, R.id.list_commercial, "field 'commercialList'", RecyclerView.class);
    target.commercialImgList = Utils.findRequiredViewAsType(source, R.id.img_commercial, "field 'commercialImgList'", MyGridView.class);
    target.orderAmountTxt = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'orderAmountTxt'", TextView.class);
    target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
    // layoutOrderLeft and layoutOrderRight are both fields and click targets. Both go to onClick,
    // so the handler tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.layout_order_left, "field 'layoutOrderLeft' and method 'onClick'");
    target.layoutOrderLeft = Utils.castView(view, R.id.layout_order_left, "field 'layoutOrderLeft'", LinearLayout.class);
    view2131297911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_right, "field 'layoutOrderRight' and method 'onClick'");
    target.layoutOrderRight = Utils.castView(view, R.id.layout_order_right, "field 'layoutOrderRight'", LinearLayout.class);
    view2131297914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only get a listener and are not stored in the activity. The private
    // field is their only reference, and it exists so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.layout_car, "method 'onClick'");
    view2131297645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_vin_scan, "method 'onClick'");
    view2131297916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_insurance_info, "method 'onClick'");
    view2131300089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_beinsurance_info, "method 'onClick'");
    view2131299857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_compulsory_check, "method 'onClick'");
    view2131297710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_commercial_check, "method 'onClick'");
    view2131297707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding. Adding a view with a handler means adding a private field, a listener here and
    // matching lines in unbind; without them the listener outlives the binding.
    view = Utils.findRequiredView(source, R.id.txt_choose_insurance, "method 'onClick'");
    view2131299900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call once, when the activity's views go away. Afterwards the activity's view fields are null
   * and these views no longer pass clicks to it.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first while the rest of the method still
    // reaches the activity.
    OperateInsuranceAddOrderActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are nulled. Views bound just for clicks have no
    // activity field to clear; their listeners are removed below.
    target.titleBar = null;
    target.layout = null;
    target.imgCarDetailsLogo = null;
    target.tvRepairOrderNumber = null;
    target.tvCarDetailsCarModel = null;
    target.tvRepairOrderName = null;
    target.tvRepairOrderPhone = null;
    target.layoutRepairOrderCarInfo = null;
    target.wechat1Img = null;
    target.wechat2Img = null;
    target.vinEdt = null;
    target.insuranceCompanyTxt = null;
    target.constactNameTxt = null;
    target.constactTelTxt = null;
    target.insuranceSalesTxt = null;
    target.insuranceCreatetTxt = null;
    target.insuranceEffectivetTxt = null;
    target.insuranceDuetTxt = null;
    target.insuranceNameEdt = null;
    target.insurancePhoneEdt = null;
    target.insuranceTypeTxt = null;
    target.insuranceCodeEdt = null;
    target.beinsuranceNameEdt = null;
    target.beinsurancePhoneEdt = null;
    target.beinsuranceTypeTxt = null;
    target.beinsuranceCodeEdt = null;
    target.insuranceRemarkEdt = null;
    target.compulsoryCheckView = null;
    target.compulsoryLayout = null;
    target.insuranceSnEdt = null;
    target.compulsoryList = null;
    target.compusoryImgList = null;
    target.commercialCheckView = null;
    target.commercialLayout = null;
    target.commercialInsuranceSnEdt = null;
    target.commercialList = null;
    target.commercialImgList = null;
    target.orderAmountTxt = null;
    target.imgOrderImage = null;
    target.layoutOrderLeft = null;
    target.layoutOrderRight = null;

    // Removing each listener drops the target captured by the anonymous class, so a view kept
    // elsewhere cannot keep the activity alive or call its handlers after unbind.
    view2131300083.setOnClickListener(null);
    view2131300083 = null;
    view2131300090.setOnClickListener(null);
    view2131300090 = null;
    view2131300086.setOnClickListener(null);
    view2131300086 = null;
    view2131300088.setOnClickListener(null);
    view2131300088 = null;
    view2131300087.setOnClickListener(null);
    view2131300087 = null;
    view2131300092.setOnClickListener(null);
    view2131300092 = null;
    view2131299858.setOnClickListener(null);
    view2131299858 = null;
    view2131297911.setOnClickListener(null);
    view2131297911 = null;
    view2131297914.setOnClickListener(null);
    view2131297914 = null;
    view2131297645.setOnClickListener(null);
    view2131297645 = null;
    view2131297916.setOnClickListener(null);
    view2131297916 = null;
    view2131300089.setOnClickListener(null);
    view2131300089 = null;
    view2131299857.setOnClickListener(null);
    view2131299857 = null;
    view2131297710.setOnClickListener(null);
    view2131297710 = null;
    view2131297707.setOnClickListener(null);
    view2131297707 = null;
    view2131299900.setOnClickListener(null);
    view2131299900 = null;
  }
}

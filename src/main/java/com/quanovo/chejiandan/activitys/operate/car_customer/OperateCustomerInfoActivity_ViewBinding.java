/*
 * Fills OperateCustomerInfoActivity's display fields from its layout and clears them again on
 * unbind. The two-argument constructor assigns each field by looking up its id under a root view
 * and checking the view's type. The one-argument form supplies the window's decor view as that
 * root. unbind nulls the same set of fields and then refuses to run again.
 */
package com.quanovo.chejiandan.activitys.operate.car_customer;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyGridView;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * Connects the activity's view fields to activity_operate_customer_info. Every view listed is required.
 */
public class OperateCustomerInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the binding has been used up.
     */
    private OperateCustomerInfoActivity target;

    public OperateCustomerInfoActivity_ViewBinding(OperateCustomerInfoActivity target) {
        // The decor view holds the layout only after setContentView, so this overload must be
        // called later.
        this(target, target.getWindow().getDecorView());
    }

    public OperateCustomerInfoActivity_ViewBinding(final OperateCustomerInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup stops binding with IllegalStateException, naming the quoted field, if the id
        // is absent or the view has another type. Fields after a failure stay unassigned.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tvMobilePhone'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
        target.tvCreditMoney = Utils.findRequiredViewAsType(source, R.id.tv_credit_money, "field 'tvCreditMoney'", TextView.class);
        target.tvStayInTime = Utils.findRequiredViewAsType(source, R.id.tv_stay_in_time, "field 'tvStayInTime'", TextView.class);
        target.tvLevelID = Utils.findRequiredViewAsType(source, R.id.tv_level_id, "field 'tvLevelID'", TextView.class);
        target.tvCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_customer_source, "field 'tvCustomerSource'", TextView.class);
        target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
        target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvCustomerComment = Utils.findRequiredViewAsType(source, R.id.tv_customer_comment, "field 'tvCustomerComment'", TextView.class);
        target.tvAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_shift_show, "field 'tvAddCustomerShiftShow'", TextView.class);
        target.imgAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_customer_shift_show, "field 'imgAddCustomerShiftShow'", ImageView.class);
        // The certificate, area and address ids, like the staff and customer ones below, use a
        // _txt suffix rather than the tv_ prefix, so a layout edit must keep these exact names.
        target.certificateTxt = Utils.findRequiredViewAsType(source, R.id.certificate_txt, "field 'certificateTxt'", TextView.class);
        target.certificateNumTxt = Utils.findRequiredViewAsType(source, R.id.certificate_num_txt, "field 'certificateNumTxt'", TextView.class);
        target.areaTxt = Utils.findRequiredViewAsType(source, R.id.area_txt, "field 'areaTxt'", TextView.class);
        target.addressTxt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'addressTxt'", TextView.class);
        // carimgsView is the app's MyGridView, so the found view must be that class or a subclass.
        target.carimgsView = Utils.findRequiredViewAsType(source, R.id.carimgs_view, "field 'carimgsView'", MyGridView.class);
        // Container views are bound too, a RelativeLayout, a LinearLayout and a NestedScrollView,
        // each checked against that type or a subclass.
        target.layoutIsClick = Utils.findRequiredViewAsType(source, R.id.layout_is_click, "field 'layoutIsClick'", RelativeLayout.class);
        target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.staffTxt = Utils.findRequiredViewAsType(source, R.id.staff_txt, "field 'staffTxt'", TextView.class);
        target.customerTxt = Utils.findRequiredViewAsType(source, R.id.customer_txt, "field 'customerTxt'", TextView.class);
        target.customerStoreTxt = Utils.findRequiredViewAsType(source, R.id.customer_store_txt, "field 'customerStoreTxt'", TextView.class);
        target.lableTxt = Utils.findRequiredViewAsType(source, R.id.lable_txt, "field 'lableTxt'", TextView.class);
        target.layoutAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_customer_shift_show, "field 'layoutAddCustomerShiftShow'", LinearLayout.class);
    }

    /**
     * Releases the activity's references to its views but leaves the views themselves alone.
     */
    @Override
    public void unbind() {
        // Taken into a local so the field can be cleared first and the views released through the
        // local.
        OperateCustomerInfoActivity target = this.target;
        // Calling unbind a second time ends here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields the constructor set, so the activity keeps no view references;
        // adding a binding means adding a line in both places.
        target.titleBar = null;
        target.tvMobilePhone = null;
        target.tvCustomerName = null;
        target.tvManagerName = null;
        target.tvCreditMoney = null;
        target.tvStayInTime = null;
        target.tvLevelID = null;
        target.tvCustomerSource = null;
        target.tvCustomerType = null;
        target.tvUnitName = null;
        target.tvBirthday = null;
        target.tvCustomerComment = null;
        target.tvAddCustomerShiftShow = null;
        target.imgAddCustomerShiftShow = null;
        target.certificateTxt = null;
        target.certificateNumTxt = null;
        target.areaTxt = null;
        target.addressTxt = null;
        target.carimgsView = null;
        target.layoutIsClick = null;
        target.layoutMore = null;
        target.scrollView = null;
        target.staffTxt = null;
        target.customerTxt = null;
        target.customerStoreTxt = null;
        target.lableTxt = null;
        target.layoutAddCustomerShiftShow = null;
    }
}

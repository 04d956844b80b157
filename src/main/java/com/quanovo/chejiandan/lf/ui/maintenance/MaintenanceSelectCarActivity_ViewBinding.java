/*
 * Fills the eleven view fields of MaintenanceSelectCarActivity by resource id and clears them
 * again in unbind. Each lookup uses findRequiredViewAsType, which throws an exception naming the
 * field when the view is missing or has another type, so the layout must contain every one of
 * these ids.
 */
package com.quanovo.chejiandan.lf.ui.maintenance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.parkingwang.keyboard.view.InputView;

/**
 * The activity's ButterKnife.bind call produces this Unbinder.
 */
public class MaintenanceSelectCarActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; unbind uses null to detect a second call.
     */
    private MaintenanceSelectCarActivity target;

    public MaintenanceSelectCarActivity_ViewBinding(MaintenanceSelectCarActivity target) {
        // Searches from the window's decor view, so the content view must already be set, as the
        // activity's onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public MaintenanceSelectCarActivity_ViewBinding(MaintenanceSelectCarActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.btChangeCar = Utils.findRequiredViewAsType(source, R.id.bt_change_car, "field 'btChangeCar'", Button.class);
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", InputView.class);
        target.btChangeOk = Utils.findRequiredViewAsType(source, R.id.bt_change_ok, "field 'btChangeOk'", Button.class);
        target.imgChangeScan = Utils.findRequiredViewAsType(source, R.id.img_change_scan, "field 'imgChangeScan'", ImageView.class);
        // imgChangeRetail is looked up under R.id.btn_retail; the view found there must still be
        // an ImageView.
        target.imgChangeRetail = Utils.findRequiredViewAsType(source, R.id.btn_retail, "field 'imgChangeRetail'", ImageView.class);
        target.imgChangeCarList = Utils.findRequiredViewAsType(source, R.id.img_change_carList, "field 'imgChangeCarList'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.txtCar = Utils.findRequiredViewAsType(source, R.id.txt_car, "field 'txtCar'", TextView.class);
        target.layoutCarNumber = Utils.findRequiredViewAsType(source, R.id.layout_car_number, "field 'layoutCarNumber'", LinearLayout.class);
        target.edtCarNumber = Utils.findRequiredViewAsType(source, R.id.edt_car_number, "field 'edtCarNumber'", EditText.class);
    }

    @Override
    public void unbind() {
        MaintenanceSelectCarActivity target = this.target;
        // A second unbind throws IllegalStateException instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are set to null so the activity no longer holds its views after unbinding.
        target.titleBar = null;
        target.btChangeCar = null;
        target.mInputView = null;
        target.btChangeOk = null;
        target.imgChangeScan = null;
        target.imgChangeRetail = null;
        target.imgChangeCarList = null;
        target.recyclerView = null;
        target.txtCar = null;
        target.layoutCarNumber = null;
        target.edtCarNumber = null;
    }
}

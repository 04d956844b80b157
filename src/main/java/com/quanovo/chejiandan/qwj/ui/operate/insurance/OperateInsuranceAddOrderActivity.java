/*
 * Sets up an insurance order form: it loads the layout, keeps the "id" and "bean" extras, sets the
 * title and lets the title bar's left area close the screen. The view fields cover the car and its
 * owner, the policy holder and the insured person, and separate compulsory and commercial
 * sections, each with a policy-number field, a list and an image grid. No shown method reads or
 * fills those fields, and both click handlers have empty bodies, so taps routed to them do
 * nothing.
 */
package com.quanovo.chejiandan.qwj.ui.operate.insurance;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyGridView;
import com.quanovo.chejiandan.views.MyTitleBar;
import java.io.Serializable;

/**
 * 保险开单. Nothing in the tree shows what this screen holds; in this plainest form it takes the
 * extras its callers pass and shows its title.
 */
public class OperateInsuranceAddOrderActivity extends BaseActivity {
    MyTitleBar titleBar;
    NestedScrollView layout;
    ImageView imgCarDetailsLogo;
    TextView tvRepairOrderNumber;
    TextView tvCarDetailsCarModel;
    TextView tvRepairOrderName;
    TextView tvRepairOrderPhone;
    LinearLayout layoutRepairOrderCarInfo;
    ImageView wechat1Img;
    ImageView wechat2Img;
    EditText vinEdt;
    TextView insuranceCompanyTxt;
    TextView constactNameTxt;
    TextView constactTelTxt;
    TextView insuranceSalesTxt;
    TextView insuranceCreatetTxt;
    TextView insuranceEffectivetTxt;
    TextView insuranceDuetTxt;
    EditText insuranceNameEdt;
    EditText insurancePhoneEdt;
    TextView insuranceTypeTxt;
    EditText insuranceCodeEdt;
    EditText beinsuranceNameEdt;
    EditText beinsurancePhoneEdt;
    TextView beinsuranceTypeTxt;
    EditText beinsuranceCodeEdt;
    EditText insuranceRemarkEdt;
    CheckBox compulsoryCheckView;
    LinearLayout compulsoryLayout;
    EditText insuranceSnEdt;
    RecyclerView compulsoryList;
    MyGridView compusoryImgList;
    CheckBox commercialCheckView;
    LinearLayout commercialLayout;
    EditText commercialInsuranceSnEdt;
    RecyclerView commercialList;
    MyGridView commercialImgList;
    TextView orderAmountTxt;
    ImageView imgOrderImage;
    LinearLayout layoutOrderLeft;
    LinearLayout layoutOrderRight;
    /**
     * The id passed in under "id"; it is null when the caller passes none.
     */
    private String id;
    /**
     * Whatever object the caller passes under "bean", kept as a plain Serializable with no cast to
     * a concrete type.
     */
    private Serializable bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_insurance_add_order);
        // ButterKnife.bind runs after setContentView, because it looks up views in that layout,
        // and before super.onCreate.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
        // A missing "bean" extra leaves bean null; nothing here casts or reads it.
        bean = getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("保险开单");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * General click handler for the form's buttons; its body is empty, so any tap routed here has
     * no effect.
     */
    public void onClick(View view) {
    }

    /**
     * Handler for the date fields; its body is empty, so tapping one opens no picker.
     */
    public void onTimerClick(View view) {
    }
}

/*
 * Shows the 支付方式 screen: ButterKnife binds each annotated view and handler, initData titles the
 * bar, hides its right side and writes "money" into the amount text, and a left tap finishes the
 * screen.
 */
package com.quanovo.chejiandan.qwj.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.qwj.utils.AutoRightEditText;
import com.quanovo.chejiandan.views.MyTitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

/**
 * 商城订单支付方式: shows the amount its caller passes ("money") and the order it pays ("id").
 */
public class PartsMallPaymentMethodActivity extends BaseActivity {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.txt_money)
    TextView moneyTxt;
    @BindView(R.id.txt_ye)
    AutoRightEditText yeTxt;
    @BindView(R.id.txt_kyye)
    TextView kyyeTxt;
    @BindView(R.id.txt_ed)
    AutoRightEditText edTxt;
    @BindView(R.id.txt_kyed)
    TextView kyedTxt;
    @BindView(R.id.txt_account)
    TextView accountTxt;
    @BindView(R.id.txt_amount)
    AutoRightEditText amountTxt;
    @BindView(R.id.layout_paymethod)
    LinearLayout paymethodLayout;
    @BindView(R.id.layout_credit)
    LinearLayout creditLayout;
    @BindView(R.id.layout_balance)
    LinearLayout balanceLayout;
    @BindView(R.id.layout_wechatapp)
    LinearLayout wechatappLayout;
    @BindView(R.id.layout_pay_method)
    LinearLayout payMethodLayout;
    @BindView(R.id.view_check)
    CheckBox alipayCheckView;
    @BindView(R.id.view_check_wechat)
    CheckBox checkWechatView;
    @BindView(R.id.view_check_wechatapp)
    CheckBox checkWechatappView;

    private String id;
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_payment);
        // Runs after setContentView, since ButterKnife looks each id up in the inflated layout,
        // and before super.onCreate, so titleView and moneyTxt are set if the base onCreate
        // reaches initData.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
        money = getIntent().getStringExtra("money");
    }

    @Override
    protected void initData() {
        titleView.setTitle("支付方式");
        titleView.setRightLayoutVisibility(View.GONE);
        // A null money, from a caller that passed none, shows as empty text rather than throwing.
        moneyTxt.setText(money);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
    }

    /**
     * Attached by id to all five views, including layout_alipay, layout_wechat and txt_pay, which
     * have no field here; bind throws if any of them is absent from the layout.
     */
    @OnClick({R.id.txt_account, R.id.layout_wechatapp, R.id.layout_alipay, R.id.layout_wechat, R.id.txt_pay})
    public void onClick(View view) {
    }

    /**
     * Called on every change to txt_amount's text; ButterKnife accepts this form with no
     * parameters.
     */
    @OnTextChanged(R.id.txt_amount)
    public void onTextChange() {
    }
}

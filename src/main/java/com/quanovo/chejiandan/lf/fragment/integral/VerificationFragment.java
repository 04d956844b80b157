/*
 * Lets the user look up a verification code, either by scanning a QR code or by typing it, and
 * opens the matching order exchange screen for the result. The int state comes from the "type"
 * extra and defaults to 0; it decides both the request and the destination. State 0 sends the code
 * under "code" through queryByCode on the presenter, and any other state sends it under "qrCode"
 * through queryJiKeCode. Both input paths end in this class's queryByCode. Results come back
 * through loadData, keyed by a type string, which starts OrderExchangeActivity,
 * JiKeOrderExchangeActivity or WeChatOrderExchangeActivity with the result bean and state.
 */
package com.quanovo.chejiandan.lf.fragment.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.integral.JiKeExchangeBean;
import com.quanovo.chejiandan.lf.bean.integral.QueryIntegralBean;
import com.quanovo.chejiandan.lf.persenter.IntegralExchangePresenter;
import com.quanovo.chejiandan.lf.ui.integral.JiKeOrderExchangeActivity;
import com.quanovo.chejiandan.lf.ui.integral.OrderExchangeActivity;
import com.quanovo.chejiandan.lf.ui.integral.WeChatOrderExchangeActivity;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.HashMap;
import java.util.Map;

public class VerificationFragment extends BaseMvpFragment<IntegralExchangePresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.img_scan)
    ImageView img_scan;
    @BindView(R.id.txt_hint)
    TextView txt_hint;
    @BindView(R.id.txt_enquire)
    TextView txt_enquire;
    @BindView(R.id.edt_tel)
    EditText edt_tel;

    /**
     * Decides the request and the destination, and stays 0 when the "type" extra is absent. For
     * example, state 1 queries with "qrCode" and opens JiKeOrderExchangeActivity, while state 2
     * queries the same way but opens WeChatOrderExchangeActivity.
     */
    private int state = 0;

    @Override
    protected IntegralExchangePresenter createPresenter() {
        return new IntegralExchangePresenter(this, getContext());
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_collector_home;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The layout is shared, so its title bar is hidden here and its hint views get this
        // fragment's own text.
        view.findViewById(R.id.view_title).setVisibility(View.GONE);
        txt_hint.setText("或输入核销码");
        edt_tel.setHint("请输入核销码");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without the key, state keeps its default of 0, so the plain "code" query is used.
        if (extras.containsKey("type")) {
            state = extras.getInt("type");
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        img_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The scanner opens from the callback handed to PermissionsMangerUtils. It is set
                // to read QR codes only, with barcode decoding off, vibration on, beep off and a
                // framed rather than full-screen scan area.
                new PermissionsMangerUtils(getContext(), "scan", () -> {
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    ZxingConfig config = new ZxingConfig();
                    config.setPlayBeep(false);
                    config.setShake(true);
                    config.setORCode(true);
                    config.setDecodeBarCode(false);
                    config.setReactColor(R.color.blue);
                    config.setFrameLineColor(R.color.color_EEEEEE);
                    config.setScanLineColor(R.color.white);
                    config.setFullScreenScan(false);
                    intent.putExtra("zxingConfig", config);
                    // Request code 19 must match the check in onActivityResult, or a scan result
                    // is never queried.
                    startActivityForResult(intent, 19);
                });
            }
        });

        txt_enquire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is empty once trimmed is rejected here, so input of spaces alone
                // does not reach queryByCode.
                if (StringUtils.isEmpty(edt_tel.getText().toString().trim())) {
                    Toast.makeText(getContext(), "请输入核销码", Toast.LENGTH_SHORT).show();
                    return;
                }
                queryByCode(edt_tel.getText().toString().trim());
            }
        });
    }

    @Override
    public void loadData(Object data, String type) {
        Bundle bundle = new Bundle();
        switch (type) {
            case "details":
                bundle.putSerializable("item", ((QueryIntegralBean) data));
                bundle.putInt("type", state);
                readyGo(OrderExchangeActivity.class, bundle);
                break;
            case "JiKe":
                bundle.putSerializable("item", ((JiKeExchangeBean) data));
                bundle.putInt("type", state);
                // code was stored by queryByCode just before the request, so the next screen gets
                // the value that produced this result.
                bundle.putString("code", code);
                if (state == 1) {
                    readyGo(JiKeOrderExchangeActivity.class, bundle);
                } else {
                    readyGo(WeChatOrderExchangeActivity.class, bundle);
                }
                break;

        }
    }

    @Override
    public void loadFail(String type, String errorMessage) {

    }

    private String code = "";

    public void queryByCode(String codedContent) {
        // Both the scan path and the typed path call this with a non-empty string; the map key and
        // the presenter method depend only on state.
        code = codedContent;
        Map paramsMap = new HashMap<>();
        if (state == 0) {
            paramsMap.put("code", codedContent);
            mvpPresenter.queryByCode(paramsMap, true);
        } else {
            paramsMap.put("qrCode", codedContent);
            mvpPresenter.queryJiKeCode(paramsMap, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful scan whose "codedContent" is empty or missing shows a toast instead of a
        // query, and a null Intent is ignored without any message.
        if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String codedContent = data.getStringExtra("codedContent");
                if (!StringUtils.isEmpty(codedContent)) {
                    queryByCode(codedContent);
                } else {
                    Toast.makeText(getContext(), "扫描失败", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // This branch runs for any cancelled result whatever its request code, because only
            // the success branch checks for 19.
            Toast.makeText(getContext(), "扫描已取消", Toast.LENGTH_SHORT).show();
        }
    }
}

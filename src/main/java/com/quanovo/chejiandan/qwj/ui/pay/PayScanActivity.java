/*
 * Shows an amount passed in by the caller and, when the scan area is tapped, scans a code with the
 * zxing CaptureActivity after the "scan" permission step. A successful scan is handed back to the
 * caller together with the same amount, and this screen closes. The request code 11 links the
 * launch in onClick to the check in onActivityResult.
 */
package com.quanovo.chejiandan.qwj.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

public class PayScanActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleView;
    @BindView(R.id.txt_money)
    TextView moneyTxt;

    /**
     * Comes from the "money" extra. It stays null if the intent carries no such extra.
     */
    private String money;//金额

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            money = intent.getStringExtra("money");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_scan);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Prefixes the formatted amount with ¥, for example ¥ followed by the thousand-separated
        // form of the money extra.
        moneyTxt.setText("¥" + CommonUtils.thousandSeparator(money));
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.layout_scan)
    public void onClick() {
        // The launch code runs only inside the callback passed to PermissionsMangerUtils with the
        // "scan" key.
        new PermissionsMangerUtils(context, "scan", () -> {
            Intent intent = new Intent(PayScanActivity.this, CaptureActivity.class);
            // ZxingConfig是配置类
            ZxingConfig config = new ZxingConfig();
            config.setORCode(true);
            intent.putExtra("zxingConfig", config);
            // Request code 11 must match the value tested in onActivityResult, otherwise the
            // result falls into the failure toast.
            startActivityForResult(intent, 11);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 扫描二维码/条码回传
        if (requestCode == 11 && resultCode == RESULT_OK) {
            // A RESULT_OK with no data does nothing: no toast, and the activity stays open.
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                Intent intent = new Intent();
                intent.putExtra("code", content);
                intent.putExtra("money", money);
                // Returns result code 11 rather than RESULT_OK, so the caller has to check for 11
                // to read "code" and "money".
                setResult(11, intent);
                finish();
            }
        } else if (resultCode == RESULT_CANCELED) {
            ToastUtils.showShort("扫描已取消");
        } else {
            ToastUtils.showShort("扫描失败");
        }
    }
}

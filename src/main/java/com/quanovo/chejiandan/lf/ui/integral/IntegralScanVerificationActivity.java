/*
 * Screen for redeeming an exchange code, either by scanning a QR code or by typing the code. Both
 * paths end in queryByCode, which sends the code to the presenter. Presenter results come back to
 * loadData by flag. "details" opens OrderExchangeActivity with the found record, and
 * "verification" builds a success dialog. The scanner is CaptureActivity, started for a result
 * under REQUEST_CODE_SCAN and read back in onActivityResult. verification sends an order id
 * together with a code.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.integral.QueryIntegralBean;
import com.quanovo.chejiandan.lf.persenter.IntegralExchangePresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.views.SaveFinishDialog;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.HashMap;
import java.util.Map;

public class IntegralScanVerificationActivity extends BaseMvpActivity<IntegralExchangePresenter> implements ILoadView {
    @BindView(R.id.titleBar)
    MyTitleBar titleView;
    @BindView(R.id.txt_hint)
    TextView txt_hint;
    @BindView(R.id.edt_tel)
    EditText edt_tel;
    @BindView(R.id.txt_enquire)
    TextView txt_enquire;
    @BindView(R.id.img_scan)
    ImageView img_scan;

    /**
     * This request code links the scanner launch to the check in onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 0x13;

    /**
     * Filled only when the extras carry an "id" key, otherwise it stays null.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collector_home);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
    }

    @Override
    protected void initData() {
        titleView.setTitle("核销");
        // The title's right-side area is hidden on this screen.
        titleView.getRightLayout().setVisibility(View.GONE);
        txt_hint.setText("或输入核销码");
        edt_tel.setHint("请输入核销码");
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner intent is built and started only inside the callback handed to
                // PermissionsMangerUtils.
                new PermissionsMangerUtils(context, "scan", () -> {
                    Intent intent = new Intent(context, CaptureActivity.class);
                    // 扫描配置
                    ZxingConfig config = new ZxingConfig();
                    config.setPlayBeep(false);//是否播放扫描声音
                    config.setShake(true);//是否震动
                    config.setORCode(true);
                    config.setDecodeBarCode(false);//是否扫描条形码
                    config.setReactColor(R.color.blue);//设置扫描框四个角的颜色
                    config.setFrameLineColor(R.color.color_EEEEEE);//设置扫描框边框颜色
                    config.setScanLineColor(R.color.white);//设置扫描线的颜色
                    config.setFullScreenScan(false);//是否全屏扫描
                    intent.putExtra("zxingConfig", config);
                    // The same request code is checked in onActivityResult.
                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                });
            }
        });
        txt_enquire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness check runs on the raw text. Trimming happens only for the code
                // that is sent.
                if (StringUtils.isEmpty(edt_tel.getText().toString())) {
                    Toast.makeText(context, "请输入核销码", Toast.LENGTH_SHORT).show();
                } else {
                    queryByCode(edt_tel.getText().toString().trim());
                }
            }
        });

    }

    @Override
    protected IntegralExchangePresenter createPresenter() {
        return new IntegralExchangePresenter(this, this);
    }

    @Override
    public void loadData(Object object, String flag) {
        switch (flag) {
            case "verification":
                // Button one and button three have empty actions. Button two closes every open
                // activity except those whose local class name contains ChangeModuleActivity or
                // PartsMallMainActivity.
                SaveFinishDialog finishDialog = new SaveFinishDialog(this);
                finishDialog.setMessage("核销成功");
                finishDialog.setOnTypeOneClickListener("继续核销", () -> {

                });
                finishDialog.setOnTypeTwoClickListener("返回首页", () -> {
                    for (Activity activity : ActivityUtils.getActivityList()) {
                        // The keep rule matches by substring of the local class name, so any class
                        // whose name contains either string is also kept.
                        if (!activity.getLocalClassName().contains("ChangeModuleActivity") && !activity.getLocalClassName().contains("PartsMallMainActivity")) {
                            ActivityUtils.finishActivity(activity);
                        }
                    }
                });
                finishDialog.setOnTypeThreeClickListener("", () -> {

                });
                break;
            case "details":
                // The input is cleared before leaving, so the field is empty on return.
                edt_tel.setText("");
                QueryIntegralBean bean = (QueryIntegralBean) object;
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", bean);
                // The found record goes under "item", with type 0, to the exchange screen.
                bundle.putInt("type", 0);
                readyGo(OrderExchangeActivity.class, bundle);
                break;
        }
    }

    @Override
    public void loadFail(String type, String jsonRs) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CODE_SCAN with RESULT_OK is read. A RESULT_CANCELED from any request shows the
        // cancel toast.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            // A successful result with no data does nothing. Data with empty content shows the
            // scan-failed toast.
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                if (!StringUtils.isEmpty(content)) {
                    queryByCode(content);
                } else {
                    Toast.makeText(context, "扫描失败", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
        }
    }

    //核销订单
    public void verification(String qrCode, String id) {
        // Sends the order id and the code to the presenter with the loading dialog shown.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("qrCode", qrCode);
        mvpPresenter.verification(params, true);
    }

    public void queryByCode(String qrCode) {
        // The code is sent under the "code" key, with the loading dialog shown.
        Map<String, Object> params = new HashMap<>();
        params.put("code", qrCode);
        mvpPresenter.queryByCode(params, true);
    }
}

/*
 * Lets the user look up a verification code, either by scanning it or by typing it, and opens the
 * detail screen with the result. The "type" bundle extra is stored in state. It decides which
 * permission code gates the history link and which presenter request is made, and it is passed on
 * to both the history and detail screens. Typed codes and scanned content both go through
 * queryByCode. The presenter answers through loadData with the "code" tag, which is where
 * navigation to the detail activity happens.
 */
package com.quanovo.chejiandan.lf.fragment.verification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cretin.tools.scancode.ZBarQRCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.verification.ThirdPartyVerificationScanBean;
import com.quanovo.chejiandan.lf.persenter.VerificationPresenter;
import com.quanovo.chejiandan.lf.ui.verification.ThirdPartyVerificationDetailActivity;
import com.quanovo.chejiandan.lf.ui.verification.ThirdPartyVerificationHistoryListActivity;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyVerificationFragment extends BaseMvpFragment<VerificationPresenter> implements ILoadView {

    MyTitleBar titleView;
    ImageView img_scan;
    TextView txt_hint;
    TextView txt_enquire;
    EditText edt_tel;
    TextView txt_history;

    /**
     * Mode flag taken from the "type" extra. A value of 1 selects permission T023 and
     * getCertificatePrepare; any other value (0 by default) selects T014 and certificatePrepare.
     */
    private int state = 0;
    private String code = "";

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_collector_home;
    }

    @Override
    protected VerificationPresenter createPresenter() {
        return new VerificationPresenter(this, getContext());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // The layout's own title bar is hidden in this fragment.
        view.findViewById(R.id.view_title).setVisibility(View.GONE);
        // Reads state, so the chosen permission reflects the "type" extra only if getBundleExtras
        // has already run.
        if (state == 1){
            txt_history.setVisibility(CheckPermission.getOperatePermission("T023") ? View.VISIBLE: View.GONE);
        }else {
            txt_history.setVisibility(CheckPermission.getOperatePermission("T014") ? View.VISIBLE: View.GONE);
        }
        txt_hint.setText("或输入核销码");
        edt_tel.setHint("请输入核销码");

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without a "type" key, state keeps its previous value, which is 0 on a fresh fragment.
        if(extras.containsKey("type")){
            state = extras.getInt("type");
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        img_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scanner is opened from the callback given to PermissionsMangerUtils for
                // "scan". The fragment itself is the launch source, so a result can come back to
                // onActivityResult.
                new PermissionsMangerUtils(getContext(), "scan", () ->{
                    ScanConfig config = new ScanConfig();
                    config.setShowFlashlight(true);
                    config.setShowGalary(false);
                    config.setNeedRing(true);
                    ZBarQRCaptureActivity.launch(ThirdPartyVerificationFragment.this, config);
                });
            }
        });

        txt_enquire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Input is trimmed before the empty check and before sending. For example, "  A1
                // " is queried as "A1", and blank input only shows the toast.
                if (StringUtils.isEmpty(edt_tel.getText().toString().trim())){
                    Toast.makeText(getContext(), "请输入核销码", Toast.LENGTH_SHORT).show();
                    return;
                }

                queryByCode(edt_tel.getText().toString().trim(),false);
            }
        });

        txt_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Forwarding state keeps the history list in the same mode as this screen.
                bundle.putInt("type",state);
                readyGo(ThirdPartyVerificationHistoryListActivity.class, bundle);
            }
        });

    }

    @Override
    public void loadData(Object object, String type) {
        Bundle bundle = new Bundle();
        switch (type){
            // Only the "code" tag is handled; results with any other tag are ignored.
            case "code":
                ThirdPartyVerificationScanBean scanBean = (ThirdPartyVerificationScanBean) object;
                bundle.putSerializable("bean",scanBean);
                bundle.putInt("type",state);
                readyGo(ThirdPartyVerificationDetailActivity.class, bundle);
                break;

        }
    }

    @Override
    public void loadFail(String msg, String type) {

    }


    public void queryByCode(String number,boolean isUrl) {
        code = number;
        Map<String, Object> map = new HashMap<>();
        // The map holds exactly one key: "url" for scanned content, "code" for typed input. For
        // example, typing A1 sends {code=A1}.
        if (isUrl){
            map.put("url",number);
        }else {
            map.put("code",number);
        }
        if (state == 1){
            mvpPresenter.getCertificatePrepare(map,true);
        }else {
            mvpPresenter.certificatePrepare(map,true);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (requestCode == 8721 && data != null) {
            // Only results for request code 8721 with a non-null Intent get here. The scanned text
            // is read from the "extra_string" extra and, when non-empty, sent with isUrl true.
            String content = data.getExtras().getString("extra_string");
            if (!StringUtils.isEmpty(content)) {//处理成功
                queryByCode(content, true);
            }
        }
    }
}

package com.quanovo.chejiandan.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择维修项目：列出店里的项目（按车型、会员等级），勾选后确定，以结果码 200 回传 "project_data"
 */
public class OperateSelectProjectActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etSearch;
    private TextView txtConfirm;
    private String carTypeId;
    private String levelID;
    private final Set<Integer> checked = new HashSet<>();
    private final BaseQuickAdapter<OperateProjectListBean.ItemsBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<OperateProjectListBean.ItemsBean, BaseViewHolder>(R.layout.item_operate_select_row, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, OperateProjectListBean.ItemsBean item) {
                    helper.setText(R.id.txt_name, item.getItemName())
                            .setText(R.id.txt_info, "工时 " + StringUtils.getNullOrString(item.getWorkHours()) + " × ¥" + StringUtils.getNullOrString(item.getUnitPrice()))
                            .setChecked(R.id.cb_select, checked.contains(helper.getLayoutPosition()));
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_select_list);
        titleBar = findViewById(R.id.title_bar);
        etSearch = findViewById(R.id.et_search);
        txtConfirm = findViewById(R.id.txt_confirm);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        carTypeId = getIntent().getStringExtra("carTypeId");
        levelID = getIntent().getStringExtra("levelID");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择项目");
        loadProjects();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        new KeyboardSearchUtils(etSearch).setEditorAction(this::loadProjects);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (!checked.remove(position)) {
                checked.add(position);
            }
            adapter.notifyItemChanged(position);
        });
        txtConfirm.setOnClickListener(v -> {
            ArrayList<OperateProjectListBean.ItemsBean> chosen = new ArrayList<>();
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (checked.contains(i)) {
                    chosen.add(adapter.getData().get(i));
                }
            }
            if (chosen.isEmpty()) {
                showTextDialog("请选择项目");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("project_data", chosen);
            setResult(200, intent);
            finish();
        });
    }

    private void loadProjects() {
        Map<String, Object> map = new HashMap<>();
        map.put("carTypeID", StringUtils.getNullOrString(carTypeId));
        map.put("levelID", StringUtils.getNullOrString(levelID));
        map.put("name", etSearch.getText().toString().trim());
        RetrofitUtil.getInstance().getApiService().queryOperateSelectProjectList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<OperateProjectListBean.ItemsBean>>(this, true) {
                    @Override
                    public void onSuccess(List<OperateProjectListBean.ItemsBean> list) {
                        checked.clear();
                        adapter.setNewData(list);
                    }
                });
    }
}

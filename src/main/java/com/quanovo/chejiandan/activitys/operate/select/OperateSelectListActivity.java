/*
 * Base screen for multi-select pick lists. Subclasses supply the title, the row texts, the server
 * query, the empty-choice message, the result key and the result code. load sends the car type,
 * member level and search text to query and replaces the rows on success. Row taps toggle
 * positions in a shared checked set. Confirm collects the checked rows in list order, passes each
 * through onChosen, and returns them as an ArrayList under resultKey with resultCode.
 */
package com.quanovo.chejiandan.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择列表（商品、项目）：列出店里的行（按车型、会员等级，可搜索），勾选后确定，以 resultCode 回传 resultKey 下的所选行
 */
public abstract class OperateSelectListActivity<T extends Serializable> extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etSearch;
    private String carTypeId;
    private String levelID;
    /**
     * checked holds adapter positions, not items, so it is only meaningful for the list that is
     * currently loaded. load clears it whenever new data arrives.
     */
    private final Set<Integer> checked = new HashSet<>();
    /**
     * The adapter is created with the object, not in initData, so setListener and subclasses can
     * use it at any point after construction.
     */
    protected final BaseQuickAdapter<T, BaseViewHolder> adapter =
            new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_operate_select_row, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, T item) {
                    helper.setText(R.id.txt_name, rowName(item))
                            .setText(R.id.txt_info, rowInfo(item))
                            .setChecked(R.id.cb_select, checked.contains(helper.getLayoutPosition()));
                }
            };

    protected abstract String title();

    protected abstract String rowName(T item);

    protected abstract String rowInfo(T item);

    protected abstract Observable<List<T>> query(Map<String, Object> map);

    /** "请选择…" when confirming with nothing chosen. */
    protected abstract String emptyMessage();

    protected abstract String resultKey();

    protected abstract int resultCode();

    /** A chosen row, before it is handed back. */
    protected void onChosen(T item) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_select_list);
        titleBar = findViewById(R.id.title_bar);
        etSearch = findViewById(R.id.et_search);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Either extra may be absent; load runs both through getNullOrString before sending them.
        carTypeId = getIntent().getStringExtra("carTypeId");
        levelID = getIntent().getStringExtra("levelID");
    }

    @Override
    protected void initData() {
        titleBar.setTitle(title());
        load();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        new KeyboardSearchUtils(etSearch).setEditorAction(this::load);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Set.remove returns false when the position was not checked. For example, tapping row
            // 2 once adds 2, and tapping it again removes it.
            if (!checked.remove(position)) {
                checked.add(position);
            }
            adapter.notifyItemChanged(position);
        });
        findViewById(R.id.txt_confirm).setOnClickListener(v -> {
            ArrayList<T> chosen = new ArrayList<>();
            // The loop walks the data in order, so with checked {2, 0} the result lists row 0
            // before row 2, whatever order the taps came in.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (checked.contains(i)) {
                    // onChosen runs on the very object that is then added, so changes it makes go
                    // into the result.
                    onChosen(adapter.getData().get(i));
                    chosen.add(adapter.getData().get(i));
                }
            }
            // With nothing checked, a dialog shows the subclass's message and the screen stays
            // open without setting a result.
            if (chosen.isEmpty()) {
                showTextDialog(emptyMessage());
                return;
            }
            Intent intent = new Intent();
            // ArrayList is Serializable and T is bounded by Serializable, so the whole list fits
            // in one extra.
            intent.putExtra(resultKey(), chosen);
            setResult(resultCode(), intent);
            finish();
        });
    }

    private void load() {
        Map<String, Object> map = new HashMap<>();
        map.put("carTypeID", StringUtils.getNullOrString(carTypeId));
        map.put("levelID", StringUtils.getNullOrString(levelID));
        // The search text is trimmed, so a query of only spaces is sent as an empty name. The
        // search action set in setListener calls this same method.
        map.put("name", etSearch.getText().toString().trim());
        query(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<T>>(this, true) {
                    @Override
                    public void onSuccess(List<T> list) {
                        // Positions checked in the old list would point at other rows in the new
                        // one, so the set is emptied before the data is replaced.
                        checked.clear();
                        adapter.setNewData(list);
                    }
                });
    }
}

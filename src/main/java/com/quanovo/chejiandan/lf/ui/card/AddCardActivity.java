/*
 * Runs a screen where the user searches for customer cars by name and picks one to create a card
 * for. A keyboard search action reads the trimmed input and asks CardPresenter for the list. The
 * presenter passes the result back through loadData with the tag "list", which fills
 * AddCardAdapter and switches between the list and an empty-state layout. Tapping a row opens
 * CardCreateDialog for that customer; when the dialog confirms, the activity shows a toast and
 * closes. Another row leads to CardAddCustomerActivity.
 */
package com.quanovo.chejiandan.lf.ui.card;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.lf.adapter.card.AddCardAdapter;
import com.quanovo.chejiandan.lf.dialog.card.CardCreateDialog;
import com.quanovo.chejiandan.lf.persenter.CardPresenter;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The four view fields are package-visible, not private, so AddCardActivity_ViewBinding in the
 * same package can assign and clear them.
 */
public class AddCardActivity extends BaseMvpActivity<CardPresenter> implements ILoadView {
    RecyclerView recyclerView;
    ClearEditText et_del_input;
    LinearLayout layoutEmpty;
    LinearLayout layoutCreate;

    /**
     * The adapter is built while the activity is being constructed, before any view exists.
     * initData attaches it to the RecyclerView later.
     */
    private AddCardAdapter adapter = new AddCardAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is installed before super.onCreate runs, so anything the base onCreate does
        // with the view tree already sees activity_add_card.
        setContentView(R.layout.activity_add_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CardPresenter createPresenter() {
        return new CardPresenter(this, this);
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The footer is inflated with a null parent, so its layout params are not resolved against
        // any container.
        View footerView = LayoutInflater.from(context).inflate(R.layout.item_limit_footer, null);
        adapter.addFooterView(footerView);
    }

    /**
     * isShowDialog is passed straight to the presenter. If the field is blank, the trimmed value
     * is an empty string, and the query is still sent with "name" set to "".
     */
    public void queryOperateCardCarList(boolean isShowDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", et_del_input.getText().toString().trim());

        mvpPresenter.queryOperateCardCarList(map, isShowDialog);
    }

    @Override
    public void loadData(Object object, String s) {
        // Only the "list" tag is handled; results with any other tag are ignored.
        switch (s) {
            case "list":
                final List<OperateRepairOrderCarListBean> list = (List<OperateRepairOrderCarListBean>) object;
                adapter.setNewData(list);
                // A null or empty result hides the RecyclerView and shows layoutEmpty. Any
                // non-empty result does the reverse, so the two views are never shown together.
                if (list == null || list.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void loadFail(String errorCode, String message) {

    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.layout_goods_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Searching happens only through the keyboard's editor action. Typing alone does not
        // trigger a query, and every search passes true for isShowDialog.
        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(et_del_input);
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                queryOperateCardCarList(true);
            }
        });
        layoutCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(CardAddCustomerActivity.class);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem(position) is cast to the list's bean type, which holds as long as the
                // adapter only ever receives data from the "list" branch of loadData.
                OperateRepairOrderCarListBean bean = (OperateRepairOrderCarListBean) adapter.getItem(position);
                new CardCreateDialog(context, AddCardActivity.this, bean.getCustomerName(), bean.getCustomerID(), bean.getMobilePhone(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String tag) {
                        // The activity closes only after the dialog confirms, so cancelling the
                        // dialog leaves the search results on screen.
                        Toast.makeText(AddCardActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

/*
 * Shows a bottom dialog listing payment methods for a single choice. The bottom area is hidden and
 * the adapter runs in single mode. Tapping a row immediately passes that PayMethod to
 * IDialogInterface.onConfirm and closes the dialog. As in the multi-select variant, the
 * constructor builds and shows the dialog at once.
 */
package com.quanovo.chejiandan.lf.dialog.incomeExpenses;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.incomeExpenses.SelectPayMethodAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.PayMethod;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.views.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式单选Dialog
 **/
public class SelectPayMethodListDialog {

    private Context context;
    private Dialog mDialog;
    private TextView nameTxt;
    private LinearLayout dismissLayout;
    private RecyclerView recyclerView;
    private SelectPayMethodAdapter adapter;
    private IDialogInterface iDialogInterface;
    private List<PayMethod> payMethods = new ArrayList<>();

    public SelectPayMethodListDialog(Context context, List<PayMethod> payMethodList, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.context = context;
        this.payMethods = payMethodList;
        init(context);
    }

    private void init(Context context) {
        mDialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.item_label_dialog, null);
        nameTxt = view.findViewById(R.id.txt_name);
        nameTxt.setText("结算方式");
        dismissLayout = view.findViewById(R.id.ll_popup_dismiss);
        // The bottom area is hidden because this variant has no confirm step: the row tap itself
        // is the confirmation.
        view.findViewById(R.id.layout_bottom).setVisibility(View.GONE);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        adapter = new SelectPayMethodAdapter(R.layout.item_label_list, payMethods);
        // Switches the shared adapter out of its multiple-selection display, since only one method
        // can be picked.
        adapter.setShowMultiple(false);
        recyclerView.setAdapter(adapter);
        setListener();
        mDialog.setContentView(view);
        mDialog.show();
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();  //获取dialog布局的参数
        params.width = ScreenUtils.getScreenWidth();
        // Integer division first. For a screen height of 1920, 1920/3 is 640, giving a height of
        // 1280.
        params.height = ScreenUtils.getScreenHeight() / 3 * 2;
        mDialog.getWindow().setAttributes(params);
    }

    protected void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // There is no select flag or double-click guard here. The tapped item is reported
                // as it is.
                PayMethod object = (PayMethod) adapter.getItem(position);

                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(object, "");
                }
                // Dismisses after every row tap, even when no listener was given.
                mDialog.dismiss();
            }
        });

        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling onConfirm.
                mDialog.dismiss();
            }
        });
    }


}

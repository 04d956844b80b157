/*
 * Shows a bottom dialog that lists payment methods so the user can mark several of them. Tapping a
 * row flips that PayMethod's select flag in place. The OK button requires at least one marked item
 * before it calls IDialogInterface.onConfirm and closes the dialog. The dialog is built and shown
 * from the constructor, so creating an instance displays it immediately.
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
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.incomeExpenses.SelectPayMethodAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.PayMethod;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.BorderTextView;
import com.quanovo.chejiandan.views.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式多选Dialog
 **/
public class SelectPayMethodDialog {
    private Context context;
    private Dialog mDialog;
    private TextView nameTxt;
    private LinearLayout dismissLayout;
    private RecyclerView recyclerView;
    private SelectPayMethodAdapter adapter;
    private BorderTextView tvOk;
    private IDialogInterface iDialogInterface;
    /**
     * Holds the list handed to the constructor. The adapter is created over this same list.
     */
    private List<PayMethod> payMethods = new ArrayList<>();

    public SelectPayMethodDialog(Context context, List<PayMethod> payMethodList, IDialogInterface iDialogInterface) {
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
        tvOk = view.findViewById(R.id.tv_ok);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        adapter = new SelectPayMethodAdapter(R.layout.item_label_list, payMethods);
        recyclerView.setAdapter(adapter);
        setListener();
        mDialog.setContentView(view);
        // Window size and gravity are applied after show(), once the dialog's window is in use.
        // Here the dialog is pinned to the bottom at full screen width.
        mDialog.show();
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();  //获取dialog布局的参数
        params.width = ScreenUtils.getScreenWidth();
        // Integer division happens before the multiplication. For a height of 2000, 2000/3 is 666
        // and 666*2 gives 1332.
        params.height = ScreenUtils.getScreenHeight() / 3 * 2;
        mDialog.getWindow().setAttributes(params);
    }

    protected void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayMethod object = (PayMethod) adapter.getItem(position);
                // The choice is stored on the PayMethod object itself rather than in a separate
                // set. Only this row is redrawn.
                object.setSelect(!object.isSelect());
                adapter.notifyItemChanged(position);
            }
        });

        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that NoDoubleClickUtils counts as a double click is ignored, so onConfirm
                // is not called twice for one confirmation.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                List<PayMethod> payMethodList = adapter.getData();
                List<PayMethod> selectedMethods = new ArrayList<>();
                for (PayMethod payMethod : payMethodList) {
                    if (payMethod.isSelect()) {
                        selectedMethods.add(payMethod);
                    }
                }
                // With nothing marked, the user gets a toast and the dialog stays open.
                if (selectedMethods.size() < 1) {
                    Toast.makeText(context, "请选择结算方式", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (iDialogInterface != null) {
                    // Passes the adapter's whole data list, select flags included, rather than
                    // selectedMethods.
                    iDialogInterface.onConfirm(payMethodList, "");
                }
                mDialog.dismiss();
            }
        });
    }
}

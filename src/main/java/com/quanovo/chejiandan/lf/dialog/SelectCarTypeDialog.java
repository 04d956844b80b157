/*
 * Shows a bottom Dialog with three fixed plate-type labels and reports a code for the row tapped.
 * The constructor fills the label list, then init builds the dialog, wires the listeners and shows
 * it at once. The window is sized after show(). A row tap passes the row's code to onConfirm with
 * an empty tag and closes the dialog. The close row only dismisses it.
 */
package com.quanovo.chejiandan.lf.dialog;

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
import com.quanovo.chejiandan.lf.adapter.SelectCarTypeAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.views.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectCarTypeDialog {

    private Dialog mDialog;

    private TextView nameTxt;
    private RecyclerView recyclerView;
    private LinearLayout dismissLayout;
    private IDialogInterface iDialogInterface;

    private SelectCarTypeAdapter adapter;
    /**
     * Row order matters: setListener maps positions 0, 1 and 2 of this list to their codes.
     */
    private List<String> list = new ArrayList<>();


    public SelectCarTypeDialog(Context context, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        list.add("小型汽车（不传）");
        list.add("大型汽车");
        list.add("新能源大型车");
        init(context);
    }

    private void init(Context context) {
        mDialog = new Dialog(context, R.style.customDialog);

        View view = View.inflate(context, R.layout.item_label_dialog, null);
        nameTxt = view.findViewById(R.id.txt_name);
        nameTxt.setText("号牌类型");
        dismissLayout = view.findViewById(R.id.ll_popup_dismiss);
        view.findViewById(R.id.layout_bottom).setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        adapter = new SelectCarTypeAdapter(R.layout.item_label_list, list);
        recyclerView.setAdapter(adapter);
        setListener();
        mDialog.setContentView(view);
        mDialog.show();
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置填满宽度
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        attributes.width = ScreenUtils.getScreenWidth();
        // Integer division runs before the multiply, so the remainder is dropped: 1920 / 5 = 384,
        // times 2 gives 768; 2341 / 5 = 468, times 2 gives 936.
        attributes.height = (int) (ScreenUtils.getScreenHeight() / 5 * 2);
        mDialog.getWindow().setAttributes(attributes);
    }


    protected void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (iDialogInterface != null) {

                    String type = "";
                    // Position 0 sends an empty string, 1 sends "01" and 2 sends "51". Only these
                    // three positions exist, since the list has three rows.
                    switch (position) {
                        case 0:
                            type = "";
                            break;
                        case 1:
                            type = "01";
                            break;
                        case 2:
                            type = "51";
                            break;
                    }

                    iDialogInterface.onConfirm(type, "");
                }
                // The dialog closes on every row tap, even when no callback was supplied.
                mDialog.dismiss();
            }
        });
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }
}

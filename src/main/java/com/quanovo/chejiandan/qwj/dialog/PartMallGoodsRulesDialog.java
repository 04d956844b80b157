/*
 * Shows a bottom dialog of product specification groups through PartMallGoodsRulesAdapter, where
 * each group holds its own list of options. Picking an option clears every option in every group
 * and checks only the picked one. The clear button unchecks all options. The submit button hands
 * the adapter's current data to the caller and closes the dialog.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.PartMallGoodsRulesAdapter;
import com.quanovo.chejiandan.bean.mall.ZycGoodsRulesObject;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择规格弹框
 */

public class PartMallGoodsRulesDialog {
    private Dialog mDialog;
    /**
     * Replaced by the constructor's list; the adapter works on this data, and the handlers read it
     * back from the adapter.
     */
    private List<ZycGoodsRulesObject> data = new ArrayList<>();  // 规格数据数组
    /**
     * Field initializers run before the constructor body, so the adapter already exists when init
     * binds it.
     */
    private PartMallGoodsRulesAdapter adapter = new PartMallGoodsRulesAdapter();

    private IDialogInterface iDialogInterface;
    private Context context;

    /**
     * 选择商品规格弹框
     */
    public PartMallGoodsRulesDialog(Context context, List<ZycGoodsRulesObject> data, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.context = context;
        this.data = data;
        init(context);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        mDialog = new Dialog(context, R.style.customDialog);
        @SuppressLint("InflateParams") View v = View.inflate(context, R.layout.dialog_part_mall_goods_rules, null);
        RecyclerView mList = v.findViewById(R.id.list);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setAdapter(adapter);
        adapter.setNewData(data);
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int pos) {
                //暂不处理
            }

            @Override
            public void onItemChanged(int pos, Object obj) {
                // obj must be a boxed Integer giving the option index inside group pos; any other
                // type fails the cast. For pos 1 and index 2, only the third option of the second
                // group ends up checked and options in all other groups are cleared, so at most
                // one option is checked at a time.
                int index = (int) obj;
                data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    List<ZycGoodsRulesObject> list = data.get(i).getList();
                    for (int j = 0; j < list.size(); j++) {
                        ZycGoodsRulesObject object = list.get(j);
                        object.setCheck(false);
                        if (i == pos && j == index) {
                            object.setCheck(true);  // 选中
                        }
                    }
                }
                // Setting the same list again makes the adapter redraw the check marks.
                adapter.setNewData(data);
            }
        });

        // 点击关闭弹框
        v.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        // 点击清空,取消所有选中
        v.findViewById(R.id.txt_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each group's option list is iterated directly, so it must be non-null.
                data = adapter.getData();
                for (ZycGoodsRulesObject rule : data) {
                    List<ZycGoodsRulesObject> options = rule.getList();
                    for (ZycGoodsRulesObject zycGoodsRulesObject : options) {
                        zycGoodsRulesObject.setCheck(false);
                    }
                }
                adapter.setNewData(data);
            }
        });

        // 点击确定按钮，回传规格数据
        v.findViewById(R.id.txt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap on submit does nothing and the dialog stays open.
                if (iDialogInterface != null) {
                    data = adapter.getData();
                    iDialogInterface.onConfirm(data, "");
                    mDialog.dismiss();  //取消或关闭当前弹框
                }
            }
        });

        //展示弹框
        mDialog.setContentView(v);
        // Here the content is set before show; the window gravity and size are changed after.
        mDialog.show();
        //设置弹框位置
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置弹框大小
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        // Sets the height to three quarters of the screen, e.g. 2400 / 4 * 3 = 1800 pixels.
        params.height = ScreenUtils.getScreenHeight() / 4 * 3;
        mDialog.getWindow().setAttributes(params);  //设置宽高
    }

}

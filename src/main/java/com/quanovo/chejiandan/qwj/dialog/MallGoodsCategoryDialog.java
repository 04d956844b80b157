/*
 * Shows a half-screen popup below an anchor view for picking product categories: a left list of
 * top-level categories and a right grid with the children of the selected one. mOneComponent holds
 * the index of the selected top-level category, and check flags stored on the beans themselves
 * record what is ticked, so selection state lives in the shared data lists. On submit, the checked
 * children are joined into id, name and code strings and passed, together with the index, as a
 * String map through IDialogInterface. The popup opens from the constructor.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.ZycPartsMallCategoryLeftAdapter;
import com.quanovo.chejiandan.adapters.ZycPartsMallCategoryRightAdapter;
import com.quanovo.chejiandan.bean.ZycMallCategoryAllBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城商品品类下拉列表弹窗
 */
public class MallGoodsCategoryDialog {

    private Context context;
    private PopupWindow popupWindow;
    private ZycPartsMallCategoryLeftAdapter mPartsMallCategoryAllLeftAdapter;
    private ZycPartsMallCategoryRightAdapter mPartsMallCategoryAllRightAdapter;
    private IDialogInterface iDialogInterface;
    private Map<String, String> map;
    private List<ZycMallCategoryAllBean> data;
    /**
     * Index into data of the top-level category whose children fill the grid. The value passed to
     * the constructor must be a valid index whenever data is non-empty.
     */
    private int mOneComponent = 0;


    public MallGoodsCategoryDialog(Context context, View view, List<ZycMallCategoryAllBean> data, int mOneComponent, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.data = data;
        this.context = context;
        this.mOneComponent = mOneComponent;
        showPopWindow(view);
    }

    //显示条件选择窗
    private void showPopWindow(View view) {
        View popView = LayoutInflater.from(context).inflate(R.layout.dialog_mall_goods_category, null);
        // Full screen width and half the screen height; for example, a 1080×1920 screen gives a
        // 1080×960 popup.
        popupWindow = new PopupWindow(popView, ScreenUtils.getScreenWidth(), (int) (ScreenUtils.getScreenHeight() * 0.5));
        // Outside-touchable, focusable and with a background set, so a tap outside or the back key
        // dismisses the popup.
        popupWindow.setOutsideTouchable(true);
        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置透明背景
        ColorDrawable transparentBg = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(transparentBg);

        // Shown directly below the anchor, shifted 80px right of its left edge.
        popupWindow.showAsDropDown(view, 80, 0, Gravity.NO_GRAVITY);


        RecyclerView recyclerView_left = popView.findViewById(R.id.recyclerView_left);
        TextView tv_name = popView.findViewById(R.id.tv_name);
        GridView recyclerView_right = popView.findViewById(R.id.recyclerView_right);
        recyclerView_left.setLayoutManager(new LinearLayoutManager(context));
        mPartsMallCategoryAllLeftAdapter = new ZycPartsMallCategoryLeftAdapter(R.layout.item_parts_mall_category_all_left, null);
        recyclerView_left.setAdapter(mPartsMallCategoryAllLeftAdapter);

        mPartsMallCategoryAllRightAdapter = new ZycPartsMallCategoryRightAdapter(context, null);
        recyclerView_right.setAdapter(mPartsMallCategoryAllRightAdapter);
        // The guard keeps a null or empty list from being indexed. Otherwise the grid starts with
        // the preselected category's children.
        if (data != null && data.size() > 0) {
            tv_name.setText(data.get(mOneComponent).getName());
            mPartsMallCategoryAllRightAdapter.updata(data.get(mOneComponent).getChildren());
        }
        mPartsMallCategoryAllLeftAdapter.setNewData(data);
        popView.findViewById(R.id.txt_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        mPartsMallCategoryAllLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row container count; taps on other child views are ignored.
                if (view.getId() == R.id.layout_category_all_left) {
                    tv_name.setText(data.get(position).getName());
                    // The field is re-pointed at the adapter's list, then only the tapped row
                    // stays checked. For example, tapping row 2 of 4 leaves rows 0, 1 and 3
                    // unchecked.
                    data = mPartsMallCategoryAllLeftAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        // Remembered so that submit reports which top-level category the choice
                        // came from.
                        mOneComponent = position;
                        ZycMallCategoryAllBean bean = data.get(i);
                        if (position != i) {
                            bean.setCheck(false);
                        } else {
                            bean.setCheck(true);
                        }
                    }
                    mPartsMallCategoryAllLeftAdapter.setNewData(data);
                    // The grid is replaced with the tapped category's children, whose check flags
                    // remain as they were last stored on the beans.
                    List<ZycMallCategoryAllBean> list = data.get(position).getChildren();
                    mPartsMallCategoryAllRightAdapter.updata(list);
                }
            }
        });
        // Toggles the tapped child, with position 0 acting as an exclusive first entry. Checking
        // it clears every other child, and toggling any other child clears position 0. For
        // example, with 1 and 2 checked, tapping 0 leaves only 0; tapping 3 after that leaves only
        // 3.
        recyclerView_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<ZycMallCategoryAllBean> data = mPartsMallCategoryAllRightAdapter.getData();
                ZycMallCategoryAllBean bean = data.get(position);
                bean.setCheck(!bean.isCheck());
                if (position == 0) {
                    if (bean.isCheck()) {
                        for (int i = 0; i < data.size(); i++) {
                            if (i != 0) {
                                data.get(i).setCheck(false);
                            }
                        }
                    }
                } else {
                    data.get(0).setCheck(false);
                }
                mPartsMallCategoryAllRightAdapter.updata(data);
            }
        });

        //清除
        popView.findViewById(R.id.txt_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks every child in the grid without closing the popup.
                List<ZycMallCategoryAllBean> data = mPartsMallCategoryAllRightAdapter.getData();
                for (ZycMallCategoryAllBean bean : data) {
                    bean.setCheck(false);
                }
                mPartsMallCategoryAllRightAdapter.updata(data);
            }
        });

        //确定
        popView.findViewById(R.id.txt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is collected or dismissed when no callback was supplied.
                if (iDialogInterface != null) {
                    List<ZycMallCategoryAllBean> data = mPartsMallCategoryAllRightAdapter.getData();
                    List<String> cate_id = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    List<String> ids = new ArrayList<>();
                    for (ZycMallCategoryAllBean bean : data) {
                        if (bean.isCheck()) {
                            cate_id.add(CommonUtils.listToString(bean.getCate_id()));
                            // For the entry named 全部, the parent's name is reported instead, so
                            // the label names the whole category.
                            if (bean.getName() .equals("全部")) {
                                names.add(bean.getParentName());
                            } else {
                                names.add(bean.getName());
                            }
                            ids.add(bean.getId());
                        }
                    }
                    // With no child checked, a toast is shown and the popup stays open.
                    if (cate_id.size() == 0) {
                        Toast.makeText(context, "请先选择品类", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The three lists stay index-aligned, one entry per checked child, and each is
                    // joined into a single string.
                    String idsStr = CommonUtils.listToString(ids);
                    String namesStr = CommonUtils.listToString(names);
                    String cate_idStr = CommonUtils.listToString(cate_id);

                    map = new HashMap<>();
                    map.put("dateCateId", idsStr);
                    map.put("componentName", namesStr);
                    map.put("componentCode", cate_idStr);
                    // The index is sent as text because the map holds only strings.
                    map.put("mOneComponent", mOneComponent + "");
                    iDialogInterface.onConfirm(map, "");
                    popupWindow.dismiss();
                }
            }
        });

    }


    /**
     * popupWindow is always assigned in the constructor, so this can be called any time after
     * construction.
     */
    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

}

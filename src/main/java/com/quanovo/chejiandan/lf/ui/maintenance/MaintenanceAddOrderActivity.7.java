package com.quanovo.chejiandan.lf.ui.maintenance;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.quanovo.chejiandan.adapters.OperateRepairOrderBuilderRightAdapter;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBuilderListBean;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderGoodsAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderProjectAdapter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.CheckableLinearLayout;
import com.quanovo.chejiandan.views.SpacesGildItemDecoration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for adding a maintenance order with project and goods rows. Builders are assigned to one
 * row or to all rows through a bottom popup.
 */
public class MaintenanceAddOrderActivity extends BaseActivity {
    private PopupWindow mPopupWindow;
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    /**
     * Working selection for the open builder popup. It spans all left-hand groups, is matched by
     * id, and is emptied when the popup is dismissed.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    /**
     * Both maps go from adapter position to a checked flag. They are rebuilt each time the popup
     * opens.
     */
    private Map<Integer, Boolean> mBuilderLeftCheckedMap, mBuilderRightCheckedMap;
    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private Map<String, Object> map;
    ImageView imgOrderImage;

    // Shows the builder selection popup for one project or goods row, or for all rows when isAll is set.
    private void setBuilderPopup(final boolean isAll, final int type, final int position, final String text, final TextView textView) {
        // The window behind the popup is dimmed while it is open.
        bgAlpha(0.5f);
        final View inflate = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView title = inflate.findViewById(R.id.tv_popup_title);
        TextView ok = inflate.findViewById(R.id.tv_popup_ok);
        final RecyclerView recyclerView_popup_left =  inflate.findViewById(R.id.recyclerView_popup_left);
        final RecyclerView recyclerView_popup_right =  inflate.findViewById(R.id.recyclerView_popup_right);
        this.mBuilderLeftCheckedMap = new HashMap();
        this.mBuilderRightCheckedMap = new HashMap();
        Boolean unchecked = false;
        // The first group starts checked because the right grid below opens on group 0. An empty
        // group list makes get(0) throw.
        for (int i = 0; i < this.mBuilderListBean.getList().size(); i++) {
            if (i == 0) {
                this.mBuilderLeftCheckedMap.put(Integer.valueOf(i), true);
            } else {
                this.mBuilderLeftCheckedMap.put(Integer.valueOf(i), false);
            }
        }
        title.setText(text);
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(this));
        final OperateRepairOrderBuilderLeftAdapter operateRepairOrderBuilderLeftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, this.mBuilderListBean.getList());
        operateRepairOrderBuilderLeftAdapter.setCheckedMap(this.mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(operateRepairOrderBuilderLeftAdapter);
        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10.0f), ConvertUtils.dp2px(15.0f)));
        final OperateRepairOrderBuilderRightAdapter operateRepairOrderBuilderRightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, this.mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(operateRepairOrderBuilderRightAdapter);
        // Preload the current builders of the single row being edited: goods rows for type 1,
        // project rows for type 0. When isAll is set, nothing is preloaded, so the selection
        // starts from whatever the list already holds.
        if (isAll || type != 0) {
            if (!isAll && type == 1 && this.mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList() != null && this.mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size() > 0) {
                for (int i2 = 0; i2 < this.mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size(); i2++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(this.mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(i2).getBuilderId());
                    subBean.setName(this.mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(i2).getBuilderName());
                    this.mSubBuilderList.add(subBean);
                }
            }
        } else if (this.mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList() != null && this.mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size() > 0) {
            for (int i3 = 0; i3 < this.mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size(); i3++) {
                OperateRepairOrderBuilderListBean.ListBean.SubBean subBean2 = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                subBean2.setId(this.mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(i3).getBuilderId());
                subBean2.setName(this.mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(i3).getBuilderName());
                this.mSubBuilderList.add(subBean2);
            }
        }
        // Right-hand checked flags are keyed by position within the group being shown. A builder
        // is checked when its id appears anywhere in the working selection, so one picked under
        // another group stays checked here too.
        for (int i4 = 0; i4 < this.mBuilderListBean.getList().get(0).getSub().size(); i4++) {
            this.mBuilderRightCheckedMap.put(Integer.valueOf(i4), unchecked);
            if (this.mSubBuilderList.size() > 0) {
                for (int i5 = 0; i5 < this.mSubBuilderList.size(); i5++) {
                    if (this.mSubBuilderList.get(i5).getId().equals(this.mBuilderListBean.getList().get(0).getSub().get(i4).getId())) {
                        this.mBuilderRightCheckedMap.put(Integer.valueOf(i4), true);
                    }
                }
            }
        }
        operateRepairOrderBuilderRightAdapter.setBuilderRightCheckedMap(this.mBuilderRightCheckedMap);
        // setNewData is called with the adapter's own data so the rows rebind and pick up the new
        // checked map.
        operateRepairOrderBuilderRightAdapter.setNewData(operateRepairOrderBuilderRightAdapter.getData());
        operateRepairOrderBuilderLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The left list is single-select. All groups are cleared first, and then only the
                // clicked one takes the checked state its view reports.
                Boolean notChecked = false;
                for (int i2 = 0; i2 < MaintenanceAddOrderActivity.this.mBuilderListBean.getList().size(); i2++) {
                    MaintenanceAddOrderActivity.this.mBuilderLeftCheckedMap.put(Integer.valueOf(i2), notChecked);
                }
                if (((CheckableLinearLayout) operateRepairOrderBuilderLeftAdapter.getViewByPosition(recyclerView_popup_left, i, R.id.item_layout_operate_builder_left)).isChecked()) {
                    MaintenanceAddOrderActivity.this.mBuilderLeftCheckedMap.put(Integer.valueOf(i), true);
                } else {
                    MaintenanceAddOrderActivity.this.mBuilderLeftCheckedMap.put(Integer.valueOf(i), notChecked);
                }
                operateRepairOrderBuilderLeftAdapter.setCheckedMap(MaintenanceAddOrderActivity.this.mBuilderLeftCheckedMap);
                operateRepairOrderBuilderLeftAdapter.setNewData(MaintenanceAddOrderActivity.this.mBuilderListBean.getList());
                // A fresh map is needed because positions now refer to the newly chosen group's
                // sub list, not the previous one.
                MaintenanceAddOrderActivity.this.mBuilderRightCheckedMap = new HashMap();
                for (int i3 = 0; i3 < MaintenanceAddOrderActivity.this.mBuilderListBean.getList().get(i).getSub().size(); i3++) {
                    MaintenanceAddOrderActivity.this.mBuilderRightCheckedMap.put(Integer.valueOf(i3), notChecked);
                    if (MaintenanceAddOrderActivity.this.mSubBuilderList.size() > 0) {
                        for (int i4 = 0; i4 < MaintenanceAddOrderActivity.this.mSubBuilderList.size(); i4++) {
                            Log.e("onItemChildClick: ", ((OperateRepairOrderBuilderListBean.ListBean.SubBean) MaintenanceAddOrderActivity.this.mSubBuilderList.get(i4)).getName());
                            if (((OperateRepairOrderBuilderListBean.ListBean.SubBean) MaintenanceAddOrderActivity.this.mSubBuilderList.get(i4)).getId().equals(MaintenanceAddOrderActivity.this.mBuilderListBean.getList().get(i).getSub().get(i3).getId())) {
                                MaintenanceAddOrderActivity.this.mBuilderRightCheckedMap.put(Integer.valueOf(i3), true);
                            }
                        }
                    }
                }
                operateRepairOrderBuilderRightAdapter.setBuilderRightCheckedMap(MaintenanceAddOrderActivity.this.mBuilderRightCheckedMap);
                operateRepairOrderBuilderRightAdapter.setNewData(MaintenanceAddOrderActivity.this.mBuilderListBean.getList().get(i).getSub());
            }
        });
        operateRepairOrderBuilderRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Checking a builder appends it to the working selection. Unchecking it removes
                // the entries with the same id.
                if (((CheckableLinearLayout) operateRepairOrderBuilderRightAdapter.getViewByPosition(recyclerView_popup_right, i, R.id.item_layout_operate_builder_right)).isChecked()) {
                    MaintenanceAddOrderActivity.this.mBuilderRightCheckedMap.put(Integer.valueOf(i), true);
                    MaintenanceAddOrderActivity.this.mSubBuilderList.add((OperateRepairOrderBuilderListBean.ListBean.SubBean) operateRepairOrderBuilderRightAdapter.getItem(i));
                } else {
                    MaintenanceAddOrderActivity.this.mBuilderRightCheckedMap.put(Integer.valueOf(i), false);
                    if (MaintenanceAddOrderActivity.this.mSubBuilderList.size() > 0) {
                        // Matching is by id, not by object. Entries preloaded from a row are new
                        // SubBean objects, so they never equal the adapter's items.
                        for (int i2 = 0; i2 < MaintenanceAddOrderActivity.this.mSubBuilderList.size(); i2++) {
                            if (((OperateRepairOrderBuilderListBean.ListBean.SubBean) MaintenanceAddOrderActivity.this.mSubBuilderList.get(i2)).getId().equals(((OperateRepairOrderBuilderListBean.ListBean.SubBean) operateRepairOrderBuilderRightAdapter.getItem(i)).getId())) {
                                MaintenanceAddOrderActivity.this.mSubBuilderList.remove(i2);
                            }
                        }
                    }
                }
                operateRepairOrderBuilderRightAdapter.setBuilderRightCheckedMap(MaintenanceAddOrderActivity.this.mBuilderRightCheckedMap);
                operateRepairOrderBuilderRightAdapter.setNewData(operateRepairOrderBuilderRightAdapter.getData());
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i;
                int i2;
                // Repeated taps on OK within the guard's window are ignored, keyed by this view's
                // id. That keeps the rows from being written twice and the popup from being
                // dismissed twice.
                if (!NoDoubleClickUtils.isDoubleClick(Integer.valueOf(view.getId()))) {
                    int i3 = 0;
                    // Text shown in the passed TextView after the selection is applied
                    String builderNames;
                    if (isAll) {
                        if (type == 0) {
                            List<OperateProjectListBean.ItemsBean.Builder> arrayList = new ArrayList<>();
                            String str = "";
                            builderNames = "";
                            for (int i4 = 0; i4 < MaintenanceAddOrderActivity.this.mSubBuilderList.size(); i4++) {
                                OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                                builder.setBuilderId(MaintenanceAddOrderActivity.this.mSubBuilderList.get(i4).getId());
                                builder.setBuilderName(MaintenanceAddOrderActivity.this.mSubBuilderList.get(i4).getName());
                                arrayList.add(builder);
                                // IDs and names are joined with a trailing comma that is stripped
                                // when stored. For example, ids 3 and 7 give "3,7," and then
                                // "3,7". An empty selection stores "".
                                str = str + MaintenanceAddOrderActivity.this.mSubBuilderList.get(i4).getId() + ",";
                                builderNames = builderNames + MaintenanceAddOrderActivity.this.mSubBuilderList.get(i4).getName() + ",";
                            }
                            // Every row in the project list gets the same list instance, so a
                            // later change to one row's builder list shows up in all of them.
                            while (true) {
                                i2 = i3;
                                if (i3 >= MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.getData().size()) {
                                    break;
                                }
                                // The loop counter starts at 0 and covers every row in the project
                                // adapter. That applies the one selection to all of them.
                                MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.getData().get(i2).setBuilderList(arrayList);
                                MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.getData().get(i2).setBuilderId(StringUtils.isEmpty(str) ? "" : str.substring(0, str.length() - 1));
                                MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.getData().get(i2).setBuilderName(StringUtils.isEmpty(builderNames) ? "" : builderNames.substring(0, builderNames.length() - 1));
                                i3 = i2 + 1;
                            }
                            MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.setNewData(MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.getData());
                        } else {
                            List<OperateSelectGoodsBean.ItemsBean.Builder> arrayList2 = new ArrayList<>();
                            String str3 = "";
                            builderNames = "";
                            for (int i5 = 0; i5 < MaintenanceAddOrderActivity.this.mSubBuilderList.size(); i5++) {
                                OperateSelectGoodsBean.ItemsBean.Builder builder2 = new OperateSelectGoodsBean.ItemsBean.Builder();
                                builder2.setBuilderId(MaintenanceAddOrderActivity.this.mSubBuilderList.get(i5).getId());
                                builder2.setBuilderName(MaintenanceAddOrderActivity.this.mSubBuilderList.get(i5).getName());
                                arrayList2.add(builder2);
                                str3 = str3 + MaintenanceAddOrderActivity.this.mSubBuilderList.get(i5).getId() + ",";
                                builderNames = builderNames + MaintenanceAddOrderActivity.this.mSubBuilderList.get(i5).getName() + ",";
                            }
                            // The goods rows also share one builder list instance, like the
                            // project rows in the isAll case.
                            while (true) {
                                i = i3;
                                if (i3 >= MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.getData().size()) {
                                    break;
                                }
                                MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderList(arrayList2);
                                MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderId(StringUtils.isEmpty(str3) ? "" : str3.substring(0, str3.length() - 1));
                                MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderName(StringUtils.isEmpty(builderNames) ? "" : builderNames.substring(0, builderNames.length() - 1));
                                i3 = i + 1;
                            }
                            MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.setNewData(MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.getData());
                        }
                    } else if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> arrayList3 = new ArrayList<>();
                        String str5 = "";
                        String str6 = str5;
                        for (int i6 = 0; i6 < MaintenanceAddOrderActivity.this.mSubBuilderList.size(); i6++) {
                            OperateProjectListBean.ItemsBean.Builder builder3 = new OperateProjectListBean.ItemsBean.Builder();
                            builder3.setBuilderId(MaintenanceAddOrderActivity.this.mSubBuilderList.get(i6).getId());
                            builder3.setBuilderName(MaintenanceAddOrderActivity.this.mSubBuilderList.get(i6).getName());
                            arrayList3.add(builder3);
                            str5 = str5 + MaintenanceAddOrderActivity.this.mSubBuilderList.get(i6).getId() + ",";
                            str6 = str6 + MaintenanceAddOrderActivity.this.mSubBuilderList.get(i6).getName() + ",";
                        }
                        // Only the row at position is changed. Its builder list, joined ids and
                        // joined names are all replaced from the working selection.
                        MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderList(arrayList3);
                        String substring = StringUtils.isEmpty(str5) ? "" : str5.substring(0, str5.length() - 1);
                        builderNames = StringUtils.isEmpty(str6) ? "" : str6.substring(0, str6.length() - 1);
                        MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderId(substring);
                        MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderName(builderNames);
                        MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.setNewData(MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.getData());
                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> arrayList4 = new ArrayList<>();
                        String str7 = "";
                        String str8 = str7;
                        for (int i7 = 0; i7 < MaintenanceAddOrderActivity.this.mSubBuilderList.size(); i7++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder4 = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder4.setBuilderId(MaintenanceAddOrderActivity.this.mSubBuilderList.get(i7).getId());
                            builder4.setBuilderName(MaintenanceAddOrderActivity.this.mSubBuilderList.get(i7).getName());
                            arrayList4.add(builder4);
                            str7 = str7 + MaintenanceAddOrderActivity.this.mSubBuilderList.get(i7).getId() + ",";
                            str8 = str8 + MaintenanceAddOrderActivity.this.mSubBuilderList.get(i7).getName() + ",";
                        }
                        // Same as the project case, but for the goods row at position.
                        MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderList(arrayList4);
                        String substring3 = StringUtils.isEmpty(str7) ? "" : str7.substring(0, str7.length() - 1);
                        builderNames = StringUtils.isEmpty(str8) ? "" : str8.substring(0, str8.length() - 1);
                        MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderId(substring3);
                        MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderName(builderNames);
                        MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.setNewData(MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.getData());
                    }
                    // textView is optional. When it is given, it receives the comma-joined builder
                    // names, which are empty if nothing was selected.
                    if (textView != null) {
                        textView.setText(builderNames);
                    }
                    // Dismissing the popup runs the dismiss listener, which clears the working
                    // selection.
                    MaintenanceAddOrderActivity.this.mPopupWindow.dismiss();
                }
            }
        });
        // A width of -1 means match parent, and the height is half the screen.
        this.mPopupWindow = new PopupWindow(inflate, -1, ScreenUtils.getScreenHeight() / 2);
        // A background drawable is set because older Android versions only dismiss a PopupWindow
        // on outside touches or the back key when it has one.
        this.mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.mPopupWindow.setFocusable(true);
        this.mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Gravity 80 is BOTTOM, so the popup slides up from the bottom edge.
        this.mPopupWindow.showAtLocation(inflate, 80, 0, 0);
        // The listener is attached after the popup is shown and still runs when it is dismissed.
        this.mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The order image is turned back to its resting rotation whenever the popup
                // closes.
                MaintenanceAddOrderActivity.this.imgOrderImage.setRotation(0.0f);
                // Emptying the working selection here keeps the next popup from starting with
                // leftover picks. A cancelled popup leaves the rows unchanged, because only the OK
                // handler writes to them.
                MaintenanceAddOrderActivity.this.mSubBuilderList.clear();
                Log.e("onDismiss: ", "" + MaintenanceAddOrderActivity.this.mSubBuilderList.size());
                if (isAll) {
                    MaintenanceAddOrderActivity.this.bgAlpha(1.0f);
                }
            }
        });
    }


}

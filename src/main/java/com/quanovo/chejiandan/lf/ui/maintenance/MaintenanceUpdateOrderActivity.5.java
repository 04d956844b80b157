package com.quanovo.chejiandan.lf.ui.maintenance;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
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
 * Screen for editing a maintenance order. Project rows and goods rows each carry a list of
 * builders together with comma-joined builder ids and names.
 */
public class MaintenanceUpdateOrderActivity extends BaseActivity {

    ImageView imgOrderImage;

    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;

    private PopupWindow mPopupWindow;
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    /**
     * Builders currently selected in the open popup. It is shared by both click listeners and the
     * confirm handler, and cleared on dismiss.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    private Map<String, Object> map;
    /**
     * Checked state of the left category list, keyed by position.
     */
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    /**
     * Checked state of the right builder grid, keyed by position within the category currently
     * shown.
     */
    private Map<Integer, Boolean> mBuilderRightCheckedMap;

    /**
     * 作业人弹窗
     *
     * @param isAll      所有工单
     * @param selectType 0:选择项目 1：选择商品
     */
    private void setBuilderPopup(final boolean isAll, final int selectType, final int position, String title, final TextView txt) {
        // The window is dimmed while the popup is open. The dismiss listener restores it when
        // isAll is true.
        bgAlpha(0.5f);
        View popup = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView tvTitle = popup.findViewById(R.id.tv_popup_title);
        TextView tvOk = popup.findViewById(R.id.tv_popup_ok);
        final RecyclerView recyclerView_popup_left = popup.findViewById(R.id.recyclerView_popup_left);
        final RecyclerView recyclerView_popup_right = popup.findViewById(R.id.recyclerView_popup_right);

        //初始化左右选中状态集合
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();
        // The first category starts checked, matching the right list, which is filled from index
        // 0. This and the get(0) calls below require the builder list to be non-empty.
        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            //默认选中第一条
            if (i == 0) {
                mBuilderLeftCheckedMap.put(i, true);
            } else {
                mBuilderLeftCheckedMap.put(i, false);
            }
        }

        tvTitle.setText(title);
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(this));
        final OperateRepairOrderBuilderLeftAdapter leftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, mBuilderListBean.getList());
        leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(leftAdapter);
        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));
        // The right grid first shows the sub list of the first category, in three columns.
        final OperateRepairOrderBuilderRightAdapter rightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(rightAdapter);

        //根据已选作业人数据是否相同处理右侧是否选中
        if (!isAll && selectType == 0) {
            //单个项目
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size() > 0) {
                for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size(); i++) {
                    // Only id and name are filled in, because those are the only fields later
                    // compared or copied into the order rows.
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(i).getBuilderId());
                    subBean.setName(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(i).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            }
        } else if (!isAll && selectType == 1) {
            //单个商品
            if (mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size() > 0) {
                for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size(); i++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(i).getBuilderId());
                    subBean.setName(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(i).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            }
        }

        // Each right-hand row is checked when its builder id equals the id of any entry in
        // mSubBuilderList. Only ids are compared, so builders seeded from the row match the list
        // entries even though they are separate objects.
        for (int i = 0; i < mBuilderListBean.getList().get(0).getSub().size(); i++) {
            mBuilderRightCheckedMap.put(i, false);
            if (mSubBuilderList.size() > 0) {
                for (int j = 0; j < mSubBuilderList.size(); j++) {
                    if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(0).getSub().get(i).getId())) {
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }
            }
        }
        rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        // The same data is set again so the rows rebind with the new checked map.
        rightAdapter.setNewData(rightAdapter.getData());

        //左侧分类切换，刷新右侧作业人及选中状态
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int index) {
                for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
                    mBuilderLeftCheckedMap.put(i, false);
                }
                // All categories are reset first so at most one left item is checked. The clicked
                // item then takes the checked state its view reports.
                if (((CheckableLinearLayout) leftAdapter.getViewByPosition(recyclerView_popup_left, index, R.id.item_layout_operate_builder_left)).isChecked()) {
                    mBuilderLeftCheckedMap.put(index, true);
                } else {
                    mBuilderLeftCheckedMap.put(index, false);
                }
                leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                leftAdapter.setNewData(mBuilderListBean.getList());

                // The map is rebuilt because its keys are positions in the newly chosen category's
                // sub list. The selection itself lives in mSubBuilderList by id, so choices made
                // under other categories stay checked when the user returns to them.
                mBuilderRightCheckedMap = new HashMap<>();
                for (int i = 0; i < mBuilderListBean.getList().get(index).getSub().size(); i++) {
                    mBuilderRightCheckedMap.put(i, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            Log.e("onItemChildClick: ", mSubBuilderList.get(j).getName());
                            if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(index).getSub().get(i).getId())) {
                                mBuilderRightCheckedMap.put(i, true);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                rightAdapter.setNewData(mBuilderListBean.getList().get(index).getSub());
            }
        });

        //右侧作业人勾选/取消
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int index) {
                // The row view's checked state decides the change. Checking appends the adapter
                // item, and unchecking removes entries whose id matches that item.
                if (((CheckableLinearLayout) rightAdapter.getViewByPosition(recyclerView_popup_right, index, R.id.item_layout_operate_builder_right)).isChecked()) {
                    mBuilderRightCheckedMap.put(index, true);
                    mSubBuilderList.add(rightAdapter.getItem(index));
                } else {
                    mBuilderRightCheckedMap.put(index, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            if (mSubBuilderList.get(i).getId().equals(rightAdapter.getItem(index).getId())) {
                                mSubBuilderList.remove(i);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                // Rebinding with the unchanged data makes the checkbox drawing follow the updated
                // map.
                rightAdapter.setNewData(rightAdapter.getData());
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeated tap on the same view within the guard's window is ignored, so the
                // rows are not rewritten twice and dismiss is not called again.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;

                String names = "";
                if (isAll) {
                    //前选作业人提交给项目列表
                    if (selectType == 0) {
                        // Ids and names are joined with a trailing comma, which is cut off before
                        // storing. For example, ids 3 and 7 become "3,7," and then "3,7". An empty
                        // selection stores "".
                        String ids = "";
                        String names2 = "";
                        List<OperateProjectListBean.ItemsBean.Builder> operateSelectProjectBuilderList = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            operateSelectProjectBuilderList.add(builder);
                            ids = ids + mSubBuilderList.get(i).getId() + ",";
                            names2 = names2 + mSubBuilderList.get(i).getName() + ",";
                        }

                        for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                            // Every project row receives the same builder list instance, so all
                            // rows share one list object.
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderList(operateSelectProjectBuilderList);
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderId(StringUtils.isEmpty(ids) ? "" : ids.substring(0, ids.length() - 1));
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderName(StringUtils.isEmpty(names2) ? "" : names2.substring(0, names2.length() - 1));
                        }
                        names = names2;
                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());

                    } else {
                        //前选作业人提交给商品列表
                        String ids = "";
                        String names2 = "";
                        List<OperateSelectGoodsBean.ItemsBean.Builder> operateSelectGoodsBuilderList = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            operateSelectGoodsBuilderList.add(builder);
                            ids = ids + mSubBuilderList.get(i).getId() + ",";
                            names2 = names2 + mSubBuilderList.get(i).getName() + ",";
                        }

                        List<OperateSelectGoodsBean.ItemsBean> itemsBeans = mOperateRepairOrderGoodsAdapter.getData();
                        for (int i = 0; i < itemsBeans.size(); i++) {
                            itemsBeans.get(i).setBuilderList(operateSelectGoodsBuilderList);
                            itemsBeans.get(i).setBuilderId(StringUtils.isEmpty(ids) ? "" : ids.substring(0, ids.length() - 1));
                            itemsBeans.get(i).setBuilderName(StringUtils.isEmpty(names2) ? "" : names2.substring(0, names2.length() - 1));
                        }
                        names = names2;

                        // The goods rows were changed in place, so the list passed in is the
                        // adapter's own data.
                        mOperateRepairOrderGoodsAdapter.setNewData(itemsBeans);
                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                    }

                } else if (selectType == 0) {
                    //单个项目弹窗修改
                    String builderIds = "";
                    String builderNames = "";
                    List<OperateProjectListBean.ItemsBean.Builder> operateSelectProjectBuilderList = new ArrayList<>();
                    for (int i = 0; i < mSubBuilderList.size(); i++) {
                        OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                        builder.setBuilderId(mSubBuilderList.get(i).getId());
                        builder.setBuilderName(mSubBuilderList.get(i).getName());
                        operateSelectProjectBuilderList.add(builder);
                        builderIds = builderIds + mSubBuilderList.get(i).getId() + ",";
                        builderNames = builderNames + mSubBuilderList.get(i).getName() + ",";
                    }
                    // Only the row at position is changed. The other rows keep their own builders.
                    mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderList(operateSelectProjectBuilderList);
                    builderIds = StringUtils.isEmpty(builderIds) ? "" : builderIds.substring(0, builderIds.length() - 1);
                    builderNames = StringUtils.isEmpty(builderNames) ? "" : builderNames.substring(0, builderNames.length() - 1);
                    mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderId(builderIds);
                    mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderName(builderNames);
                    names = builderNames;
                    mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());

                } else {
                    //单个商品弹窗修改
                    String builderIds = "";
                    String builderNames = "";
                    List<OperateSelectGoodsBean.ItemsBean.Builder> operateSelectGoodsBuilderList = new ArrayList<>();
                    for (int i = 0; i < mSubBuilderList.size(); i++) {
                        OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                        builder.setBuilderId(mSubBuilderList.get(i).getId());
                        builder.setBuilderName(mSubBuilderList.get(i).getName());
                        operateSelectGoodsBuilderList.add(builder);
                        builderIds = builderIds + mSubBuilderList.get(i).getId() + ",";
                        builderNames = builderNames + mSubBuilderList.get(i).getName() + ",";
                    }
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderList(operateSelectGoodsBuilderList);
                    builderIds = StringUtils.isEmpty(builderIds) ? "" : builderIds.substring(0, builderIds.length() - 1);
                    builderNames = StringUtils.isEmpty(builderNames) ? "" : builderNames.substring(0, builderNames.length() - 1);
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderId(builderIds);
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderName(builderNames);
                    names = builderNames;
                    mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                }
                // The caller's text view is optional. When it is given, it shows the joined names.
                if (txt != null) {
                    txt.setText(names);
                }
                mPopupWindow.dismiss();
            }
        });

        // Full width and half the screen height, anchored to the bottom.
        mPopupWindow = new PopupWindow(popup, FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        // A background drawable together with setFocusable(true) lets a touch outside the popup or
        // the back key dismiss it, which then runs the dismiss listener below.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(popup, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复图片方向
                imgOrderImage.setRotation(0);
                // Emptying the shared selection here is what lets the next popup start fresh. A
                // single-row popup then reseeds it from that row's builders.
                mSubBuilderList.clear();
                Log.e("onDismiss: ", mSubBuilderList.size() + "");
                if (isAll) {
                    //恢复背景
                    bgAlpha(1f);
                }
            }
        });
    }

}

/*
 * Shows a full-width dropdown under an anchor view for choosing a card-state filter from four tags
 * laid out in a TagFlowLayout. The caller's list of state codes is read to preselect tags and, on
 * save, is cleared and refilled from the current selection before being handed to the
 * IDialogInterface callback. Tag 0 stands for no restriction and is kept exclusive by dropping the
 * selection limit to one, while the three state tags allow several choices. Only save reports to
 * the callback; save and the view_all area close the popup.
 */
package com.quanovo.chejiandan.lf.dialog.card;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CardStateDialog {
    /**
     * 上下文
     */
    private Context context;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    private TagFlowLayout flowLayout;
    /**
     * Card-state codes shared with the caller: the constructor keeps the caller's list object
     * itself, so reset and save change that list in place. Codes 0, 1 and 2 correspond to tags 1,
     * 2 and 3; an empty list means no filter.
     */
    private List<Integer> sheetState = new ArrayList<>();
    private TextView txtTitle;
    private View view;

    /**
     * Constructing the object shows the popup immediately below the anchor view; there is no
     * separate show call.
     */
    public CardStateDialog(Context context, Activity activity, View view, List<Integer> sheetState, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.sheetState = sheetState;
        this.iDialogInterface = iDialogInterface;
        this.view = view;
        initView();
    }

    private void initView() {
        loadView(View.inflate(context, R.layout.item_popup_top_warehouse, null));
    }

    // 加载视图
    private void loadView(View view) {
        // Full screen width with height fitted to the content; the transparent background set next
        // leaves only the inflated layout visible.
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 设置PopupWindow可以获取焦点
        mPopupWindow.setFocusable(true);
        // 允许PopupWindow超出屏幕边界
        mPopupWindow.setClippingEnabled(false);
        // Drops below the anchor, with no offset.
        mPopupWindow.showAsDropDown(this.view, 0, 0);

        flowLayout = view.findViewById(R.id.tyre_wound);
        txtTitle = view.findViewById(R.id.txt_title);
        txtTitle.setText("卡状态");

        // Tag positions: 0 is the unrestricted option, and 1 to 3 stand for state codes 0 to 2.
        List<String> stateNames = new ArrayList<>();
        stateNames.add("不限");
        stateNames.add("禁用");
        stateNames.add("正常");
        stateNames.add("过期");

        // 设置TagAdapter适配器
        final TagAdapter<String> tagAdapter = new TagAdapter<String>(stateNames) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg,
                        null);
                tv.setText(o);
                return tv;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // 回显已选的卡状态
        HashSet<Integer> initialSelection = new HashSet<>();
        // Restoring a saved filter: each code c selects tag c + 1 and the limit is raised so
        // several states can show as chosen, e.g. [0, 2] selects tags 1 and 3. Codes outside 0 to
        // 2 select nothing.
        if (sheetState.size() > 0) {
            flowLayout.setMaxSelectCount(10);
            for (Integer i : sheetState) {
                if (i == 0) {
                    initialSelection.add(1);
                }
                if (i == 1) {
                    initialSelection.add(2);
                }
                if (i == 2) {
                    initialSelection.add(3);
                }
            }
            tagAdapter.setSelectedList(initialSelection);
        } else {
            // No saved codes: only the unrestricted tag is selected and at most one tag can be
            // chosen.
            flowLayout.setMaxSelectCount(1);
            tagAdapter.setSelectedList(0);
        }

        flowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                tagAdapter.getItem(position);
                // Tapping the unrestricted tag redraws the tags and reselects only it with a limit
                // of one; tapping any state tag raises the limit to 10 so several states can be
                // picked.
                if (position == 0) {
                    tagAdapter.notifyDataChanged();
                    tagAdapter.setSelectedList(0);
                    flowLayout.setMaxSelectCount(1);
                } else {
                    flowLayout.setMaxSelectCount(10);
                }
                return true;
            }
        });
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });

        // 重置
        view.findViewById(R.id.txt_resetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset empties the caller's list at once but neither calls onConfirm nor closes
                // the popup; the tags go back to the unrestricted option.
                sheetState.clear();
                tagAdapter.notifyDataChanged();
                flowLayout.setMaxSelectCount(1);
                tagAdapter.setSelectedList(0);
            }
        });
        // 保存
        view.findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the caller's list from the selected tags by inverting the load mapping:
                // tag p adds code p - 1 and tag 0 adds nothing, so choosing only the unrestricted
                // option saves an empty list. E.g. tags {2, 3} save [1, 2].
                sheetState.clear();
                for (Integer i : flowLayout.getSelectedList()) {
                    if (i == 1) {
                        sheetState.add(0);
                    }
                    if (i == 2) {
                        sheetState.add(1);
                    }
                    if (i == 3) {
                        sheetState.add(2);
                    }
                }
                // The callback receives the same list object the caller passed in, with an empty
                // string as its second argument.
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(sheetState, "");
                }
                mPopupWindow.dismiss();
            }
        });

        view.findViewById(R.id.view_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through this view leaves the previous codes untouched; nothing is saved.
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Sets the opacity of the whole activity window, from 0 transparent to 1 opaque; callers pass
     * 1 to undo a dim.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    //判断是否存在虚拟导航栏
    public static boolean isNavigationBarExist(Activity activity) {
        // Looks for a direct child of the decor view whose resource entry name is
        // navigationBarBackground; children without an id are skipped, and false is returned when
        // none matches.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String id = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

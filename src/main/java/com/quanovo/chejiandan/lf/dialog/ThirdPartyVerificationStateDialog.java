/*
 * A drop-down popup lets the user filter by product type by choosing tags. Selection is carried in
 * sheetState as comma-terminated codes, where empty or "-1" means the first tag, "全部". Creating
 * the object shows the popup under the anchor view at once. The popup then turns the incoming
 * codes into preselected tag positions and waits for a reset, save or outside tap. Saving turns
 * the selected positions back into codes, passes them to IDialogInterface.onConfirm and dismisses.
 * The state value picks which label list and code mapping both directions use: 1, or any other
 * value.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ThirdPartyVerificationStateDialog {
    private Context context;

    private PopupWindow mPopupWindow;


    private View view;

    private TextView textView;

    private TagFlowLayout flowLayout;

    private Activity activity;
    /**
     * A comma list of codes is read here and rebuilt on save, for example "1,21,". An empty value
     * or one containing "-1" stands for the "全部" tag alone.
     */
    private String sheetState;


    private IDialogInterface iDialogInterface;
    private TagAdapter tagAdapter;
    /**
     * A value of 1 maps positions 1 to 3 to the codes "1", "11" and "21". Any other value maps
     * them to "21", "31" and "51", with matching labels.
     */
    private int state;

    public ThirdPartyVerificationStateDialog(Context context, Activity activity, View view, String sheetState, int state, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.sheetState = sheetState;
        this.iDialogInterface = iDialogInterface;
        this.view = view;
        this.state = state;
        // The constructor builds and shows the popup, so no separate show call exists.
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.item_popup_third_praty_verification, null);
        loadView(view);
    }

    private void loadView(View view) {
        int screenWidth = ScreenUtils.getScreenWidth();
        // The popup spans the full screen width, and its height follows its content.
        mPopupWindow = new PopupWindow(view, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        //显示在view的正下方
        mPopupWindow.showAsDropDown(this.view, 0, 0);
        // The popup is already showing at this point; the tags and listeners are bound to its
        // content afterwards.
        flowLayout = view.findViewById(R.id.tyre_wound);

        TextView textViewTitle = view.findViewById(R.id.txt_title);
        textViewTitle.setText("商品类型");
        // Tag position 0 is always "全部". Positions 1 to 3 line up with the codes used for parsing
        // and saving.
        List<String> tagNames = new ArrayList<>();
        if(state==1){
            tagNames.add("全部");
            tagNames.add("团购");
            tagNames.add("代金劵");
            tagNames.add("次卡");
        }else {
            tagNames.add("全部");
            tagNames.add("团购");
            tagNames.add("预售");
            tagNames.add("次卡");
        }

        tagAdapter = new TagAdapter<String>(tagNames) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Each inflated tag overwrites the shared textView field, so that field only
                // refers to the last tag built.
                textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                textView.setText(o);
                return textView;
            }
        };
        Log.i("json1", sheetState);

        flowLayout.setAdapter(tagAdapter);
        HashSet<Integer> set = new HashSet<>();
        // Any real code list allows up to 10 tags to be chosen, and its codes are turned into
        // preselected positions.
        if (!StringUtils.isEmpty(sheetState) && !sheetState.contains("-1")) {
            flowLayout.setMaxSelectCount(10);
            if(state==1){
                // Here each part must match exactly. For example, "1,21" splits into "1" and "21",
                // which selects positions 1 and 3.
                if (sheetState.contains(",")) {
                    String[] states = sheetState.split(",");
                    for (String s : states) {
                        if (s.equals("1")) {
                            set.add(1);
                        }
                        if (s.equals("11")) {
                            set.add(2);
                        }
                        if (s.equals("21")) {
                            set.add(3);
                        }
                    }
                } else {

                    if (sheetState.equals("1")) {
                        set.add(1);
                    }
                    if (sheetState.equals("11")) {
                        set.add(2);
                    }
                    if (sheetState.equals("21")) {
                        set.add(3);
                    }
                }
            }else {
                // This branch checks for substrings instead. For example, "21,51," selects
                // positions 1 and 3.
                if (sheetState.contains("21")) {
                    set.add(1);
                    Log.i("json1", new Gson().toJson(set));
                }
                if (sheetState.contains("31")) {
                    set.add(2);
                    Log.i("json12", new Gson().toJson(set));
                }
                if (sheetState.contains("51")) {
                    set.add(3);
                    Log.i("json13", new Gson().toJson(set));
                }
            }
            tagAdapter.setSelectedList(set);
        } else {
            // With no codes, or with "-1", only "全部" is preselected and one tag at a time is
            // allowed.
            flowLayout.setMaxSelectCount(1);
            int[] allTagSelection = {0};
            tagAdapter.setSelectedList(allTagSelection);
        }
        // Tapping "全部" clears the selection back to that tag alone and limits it to one. Tapping
        // any other tag raises the limit to 10.
        flowLayout.setOnTagClickListener((tagView, position, parent) -> {
            tagAdapter.getItem(position);
            if (position == 0) {
                tagAdapter.notifyDataChanged();
                int[] allTagSelection = {0};
                tagAdapter.setSelectedList(allTagSelection);
                flowLayout.setMaxSelectCount(1);
            } else {
                flowLayout.setMaxSelectCount(10);
            }
            return true;
        });


        // Reset clears sheetState and installs a fresh adapter with no preselection. The current
        // maximum selection count is kept.
        view.findViewById(R.id.txt_resetting).setOnClickListener(view1 -> {
            sheetState = "";
            tagAdapter = new TagAdapter<String>(tagNames) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                    textView.setText(o);
                    return textView;
                }
            };
            flowLayout.setAdapter(tagAdapter);
        });
        // Save rebuilds sheetState from the selected positions, each code followed by a comma. For
        // example, with state 1, positions {0, 2} give "-1," and "11,", in the order the set
        // returns them.
        view.findViewById(R.id.txt_save).setOnClickListener(view12 -> {
            sheetState = "";
            Set<Integer> selectedList = flowLayout.getSelectedList();
            if (state==1){
                for (Integer integer : selectedList) {
                    if (integer == 0) {
                        sheetState = sheetState + "-1,";
                    }
                    if (integer == 1) {
                        sheetState = sheetState + "1,";
                    }
                    if (integer == 2) {
                        sheetState = sheetState + "11,";
                    }
                    if (integer == 3) {
                        sheetState = sheetState + "21,";
                    }
                }
            }
            else {
                for (Integer integer : selectedList) {
                    if (integer == 0) {
                        sheetState = sheetState + "-1,";
                    }
                    if (integer == 1) {
                        sheetState = sheetState + "21,";
                    }
                    if (integer == 2) {
                        sheetState = sheetState + "31,";
                    }
                    if (integer == 3) {
                        sheetState = sheetState + "51,";
                    }
                }
            }
            // The caller receives the code list as the first argument; the second argument is
            // always empty.
            if (iDialogInterface != null) {
                iDialogInterface.onConfirm(sheetState, "");
            }
            mPopupWindow.dismiss();
        });

        // A tap on view_all closes the popup without saving, so no callback is made.
        view.findViewById(R.id.view_all).setOnClickListener(v -> mPopupWindow.dismiss());

        mPopupWindow.setOnDismissListener(() -> {
        });
    }

    /**
     * The value is written straight to the activity window's alpha, from 0.0 (fully transparent)
     * to 1.0 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * @param activity
     * @return 是否存在NavigationBar
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Only the decor view's direct children are checked, looking for a view whose resource
        // entry name is "navigationBarBackground".
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // The NO_ID check comes first, because getResourceEntryName throws
                // Resources.NotFoundException for an id that is not a resource.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}

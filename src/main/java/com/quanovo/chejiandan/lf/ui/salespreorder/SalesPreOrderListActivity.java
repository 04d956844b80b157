/*
 * Hosts a tabbed list of sales pre-orders, with one SalesPreOrderFragment per entry in the titles
 * passed through the intent extras. It also runs the filter controls above the tabs. Each filter
 * (search text, supplier checkbox, payment-state multi-select, date range) is written to the
 * "sales" SPUtils store and sent through post as a Notice whose numeric code tells the filters
 * apart. The store is reset in onCreate and again in onDestroy, so filters start empty on each
 * visit, apart from supplier_name, which is set from a permission check. initData builds the tabs
 * from titles and currentIndex as read from the extras.
 */
package com.quanovo.chejiandan.lf.ui.salespreorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.MineDataBean;
import com.quanovo.chejiandan.bean.StoreBean;
import com.quanovo.chejiandan.lf.dialog.PayStatePopup;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TimeDialog;
import com.quanovo.chejiandan.lf.fragment.salespreorder.SalesPreOrderFragment;
import com.quanovo.chejiandan.lf.persenter.SalesPreOrderPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

public class SalesPreOrderListActivity extends BaseMvpActivity<SalesPreOrderPresenter> implements ILoadView {

    SlidingTabLayout tabView;
    ViewPager viewPager;

    MyTitleBar titleView;
    LinearLayout layoutHead;
    TextView tvPayState;
    TextView tvDate;
    EditText inputEdt;
    CheckBox check;
    TextView tvSupplier;
    LinearLayout layoutSupplier;

    /**
     * The number of tabs follows this list: if the "titles" extra is absent, the list stays empty
     * and initData creates no tabs or fragments.
     */
    private ArrayList<MineDataBean> titles = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the tab selected at start, taken from the "currentIndex" extra; defaults to 0.
     */
    int currentIndex = 0;
    /**
     * start and end hold the last confirmed date range and are empty when there is none. Together
     * with defaultPos they are passed back into TimeDialog each time it opens.
     */
    private String start = "";
    private String end = "";
    private String defaultPos = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_pre_order);
        super.onCreate(savedInstanceState);
        // All four filter keys are reset so values left in the shared store by an earlier visit
        // are not reused.
        SPUtils.getInstance("sales").put("search", "");
        SPUtils.getInstance("sales").put("supplier_name", "");
        SPUtils.getInstance("sales").put("pay", "");
        SPUtils.getInstance("sales").put("date", "");

        // Without mall permission "B027", the supplier row is hidden and supplier_name is fixed to
        // the current user's id. With it, the row shows, the box starts unchecked and
        // supplier_name is empty.
        if (!CheckPermission.getMallPermission("B027")) {
            layoutSupplier.setVisibility(View.GONE);
            SPUtils.getInstance("sales").put("supplier_name", ShareUtils.getUserId());
        } else {
            layoutSupplier.setVisibility(View.VISIBLE);
            check.setChecked(false);
            SPUtils.getInstance("sales").put("supplier_name", "");
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The containsKey checks keep the field defaults when an extra is missing; extras itself
        // must not be null.
        if (extras.containsKey("currentIndex")) {
            currentIndex = extras.getInt("currentIndex", 0);
        }
        if (extras.containsKey("titles")) {
            // The extra must be a serialized ArrayList of MineDataBean, because this cast is not
            // checked at this point.
            titles = (ArrayList<MineDataBean>) extras.getSerializable("titles");
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected SalesPreOrderPresenter createPresenter() {
        return new SalesPreOrderPresenter(this, this);
    }

    /**
     * Both ILoadView callbacks are empty, so presenter results change nothing on this screen.
     */
    @Override
    public void loadData(Object data, String msgInfo) {

    }

    @Override
    public void loadFail(String msgInfo, String msgCode) {

    }

    @Override
    protected void initData() {

        String[] tabTitles = new String[titles.size()];
        for (int i = 0; i < titles.size(); i++) {
            tabTitles[i] = titles.get(i).getTitle();
            SalesPreOrderFragment salesPreOrderFragment = new SalesPreOrderFragment();
            Bundle bundle = new Bundle();
            // Tab 0 always passes an empty status, whatever its title's own status is. Each later
            // tab i passes titles.get(i).getStatus().
            if (i == 0) {
                bundle.putString("status", "");
            } else {
                bundle.putString("status", titles.get(i).getStatus());
            }
            salesPreOrderFragment.setArguments(bundle);
            fragments.add(salesPreOrderFragment);
        }

        // tabTitles and fragments are filled in the same order, so tabTitles[i] labels
        // fragments[i]. currentIndex is applied as given, with no check against the tab count.
        tabView.setViewPager(viewPager, tabTitles, this, fragments);
        tabView.setCurrentTab(currentIndex);

    }

    @Override
    protected void setListener() {

        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Search runs on the keyboard's editor action. The trimmed text is posted as Notice 13 and
        // saved as "search"; an empty box posts and stores the empty string.
        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(inputEdt);
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                String search = inputEdt.getText().toString().trim();
                post(new Notice(13, search));
                SPUtils.getInstance("sales").put("search", search);
            }
        });

        // Checked stores the current user's id as supplier_name; unchecked stores the empty
        // string. Either way, the same value is posted as Notice 47.
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPUtils.getInstance("sales").put("supplier_name", ShareUtils.getUserId());
                    post(new Notice(47, ShareUtils.getUserId()));

                } else {
                    SPUtils.getInstance("sales").put("supplier_name", "");
                    post(new Notice(47, ""));

                }
            }
        });


        // Tapping the label flips the checkbox. setChecked runs the change listener above before
        // this block writes and posts the value for the new state.
        tvSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check.setChecked(!check.isChecked());
                if (check.isChecked()) {
                    SPUtils.getInstance("sales").put("supplier_name", ShareUtils.getUserId());
                    post(new Notice(47, ShareUtils.getUserId()));


                } else {
                    SPUtils.getInstance("sales").put("supplier_name", "");
                    post(new Notice(47, ""));

                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Clearing the store on destroy, as well as on create, keeps the filters from outliving
        // this screen in the shared "sales" store.
        super.onDestroy();
        SPUtils.getInstance("sales").put("search", "");
        SPUtils.getInstance("sales").put("supplier_name", "");
        SPUtils.getInstance("sales").put("pay", "");
        SPUtils.getInstance("sales").put("date", "");
    }

    /**
     * Handles taps on the filter rows. NoDoubleClickUtils is asked per view id and makes the
     * method return early on a repeat tap.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Same toggle as the supplier label tap: flip the box, then store and post the
            // matching supplier value.
            case R.id.layout_supplier:
                check.setChecked(!check.isChecked());
                if (check.isChecked()) {
                    SPUtils.getInstance("sales").put("supplier_name", ShareUtils.getUserId());

                    post(new Notice(47, ShareUtils.getUserId()));

                } else {
                    SPUtils.getInstance("sales").put("supplier_name", "");

                    post(new Notice(47, ""));

                }
                break;

            case R.id.layout_pay_state:
                // The popup offers four fixed payment states with ids "0" to "3". The ids, not the
                // labels, are what get stored and posted.
                ArrayList<StoreBean> list = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                StoreBean unpaidBean = new StoreBean();
                unpaidBean.setID("0");
                unpaidBean.setShopName("未支付");
                list.add(unpaidBean);
                StoreBean payingBean = new StoreBean();
                payingBean.setID("1");
                payingBean.setShopName("支付中");
                list.add(payingBean);
                StoreBean paidBean = new StoreBean();
                paidBean.setID("2");
                paidBean.setShopName("已支付");
                list.add(paidBean);
                StoreBean partlyPaidBean = new StoreBean();
                partlyPaidBean.setID("3");
                partlyPaidBean.setShopName("部分支付");
                list.add(partlyPaidBean);

                // Rebuilds the last selection from the store. For example, "1,3" becomes ids [1,
                // 3], "2" becomes [2], and an empty value leaves ids empty.
                String storedPayIds = SPUtils.getInstance("sales").getString("pay");
                if (!StringUtils.isEmpty(storedPayIds)) {
                    if (storedPayIds.contains(",")) {
                        String[] splits = storedPayIds.split(",");
                        for (int i = 0; i < splits.length; i++) {
                            ids.add(splits[i]);
                        }
                    } else {
                        ids.add(storedPayIds);
                    }
                }

                PayStatePopup popup = new PayStatePopup(context, list, ids);
                popup.showPopWindow();
                popup.tv_title.setText("选择支付状态(可多选)");
                popup.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping a row toggles its id in ids. ids is the live selection, also
                        // read by the complete button below.
                        if (ids.contains(popup.adapter.getData().get(position).getID())) {
                            ids.remove(popup.adapter.getData().get(position).getID());
                        } else {
                            ids.add(popup.adapter.getData().get(position).getID());
                        }
                        popup.adapter.setChecked(ids);
                    }
                });

                popup.tv_complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                            return;
                        }
                        // Labels and ids are gathered in list order, not tap order. Selecting 2
                        // and then 0 gives payIds "0,2," and the two labels joined by commas.
                        StringBuilder payNames = new StringBuilder();
                        String payIds = "";
                        for (int i = 0; i < popup.adapter.getData().size(); i++) {
                            if (ids.contains(popup.adapter.getData().get(i).getID())) {
                                payNames.append(popup.adapter.getData().get(i).getShopName() + ",");
                                payIds = payIds + popup.adapter.getData().get(i).getID() + ",";
                            }
                        }
                        if (payNames.length() > 0) {
                            payNames.deleteCharAt(payNames.length() - 1);
                        }

                        // The trailing comma is cut before the value is stored and posted as
                        // Notice 46, so "0,2," becomes "0,2". With nothing selected, both get the
                        // empty string and the label shows the default text.
                        SPUtils.getInstance("sales").put("pay", StringUtils.isEmpty(payIds) ? payIds : payIds.substring(0, payIds.length() - 1));
                        post(new Notice(46, StringUtils.isEmpty(payIds) ? payIds : payIds.substring(0, payIds.length() - 1)));

                        tvPayState.setText(StringUtils.isEmpty(payNames.toString()) ? "支付状态" : payNames.toString());

                        popup.dismissPop();
                    }
                });
                break;

            case R.id.layout_date:
                // TimeDialog reports either a comma-joined pair or an empty value. The defaultPos
                // it returns is kept for the next time it opens.
                TimeDialog dialog = new TimeDialog(context, this, layoutHead, start, end, defaultPos, "申请日期", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String defaultPos) {
                        SalesPreOrderListActivity.this.defaultPos = defaultPos;
                        String date = (String) o;
                        if (!StringUtils.isEmpty(date)) {
                            // A value "a,b" sets start=a and end=b, stores "a/b" and posts it as
                            // Notice 45, and shows "a-b" on the label. The value must have both
                            // parts, since dates[1] is read.
                            String[] dates = date.split(",");
                            start = dates[0];
                            end = dates[1];
                            String dateLabel = start + "-" + end;
                            String dateRange = start + "/" + end;

                            SPUtils.getInstance("sales").put("date", dateRange);

                            post(new Notice(45, dateRange));
                            tvDate.setText(dateLabel);

                        } else {
                            // An empty result clears the range, the stored date and the posted
                            // filter, and puts back the placeholder label.
                            start = "";
                            end = "";

                            SPUtils.getInstance("sales").put("date", "");

                            post(new Notice(45, ""));

                            tvDate.setText("申请日期");

                        }
                    }
                });
                break;
        }
    }

}

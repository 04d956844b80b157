/*
 * Displays one visit sheet in tabbed fragments and submits its outcome. The extras supply the
 * sheet id and bizType, and bizType picks a three-tab or four-tab layout. initData builds the tabs
 * and requests the details, and loadData handles each presenter result by its tag. Loaded details
 * are kept in fields, shown as a state label and bottom panels, and re-posted as a sticky EventBus
 * notice; edits arrive as RxBus notices in dealRxbus and are stored in fields. The bottom buttons
 * read those fields to end, reschedule or complete the visit, transmit the sheet, or open a
 * reservation order or the car's history; a questionnaire sheet first saves its answers and then,
 * on the save result, sends the visit record.
 */
package com.quanovo.chejiandan.lf.ui.visit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.bean.visit.SheetMsgBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitDetailBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitDetailsBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitQuestionDetailsAnswersBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitQuestionDetailsBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitSheetMsgListBean;
import com.quanovo.chejiandan.lf.dialog.visit.VisitSaveDialog;
import com.quanovo.chejiandan.lf.dialog.visit.VisitUserDialog;
import com.quanovo.chejiandan.lf.fragment.CustomerMessageFragment;
import com.quanovo.chejiandan.lf.fragment.OrderMessageFragment;
import com.quanovo.chejiandan.lf.fragment.VisitHistoryMessageFragment;
import com.quanovo.chejiandan.lf.fragment.VisitMessageFragment;
import com.quanovo.chejiandan.lf.persenter.VisitPresenter;
import com.quanovo.chejiandan.lf.views.CustomViewPager;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.ui.operate.reservation.OperateReservationAddOrderActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.HintDialogUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class VisitDetailsActivity extends BaseMvpActivity<VisitPresenter> implements ILoadView{

    @BindView(R.id.titleView)
    MyTitleBar titleView;
    @BindView(R.id.tabView)
    SlidingTabLayout tabView;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.txt_click)
    TextView txt_click;
    @BindView(R.id.txt_save_click)
    TextView txt_save_click;
    @BindView(R.id.txt_complete_click)
    TextView txt_complete_click;
    @BindView(R.id.ll_visit_two)
    LinearLayout ll_visit_two;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.layout_refresh)
    SpringView layout_refresh;
    @BindView(R.id.txt_end_click)
    TextView txt_end_click;
    @BindView(R.id.txt_order_click)
    TextView txt_order_click;
    @BindView(R.id.txt_history_click)
    TextView txt_history_click;
    @BindView(R.id.txt_state)
    TextView txt_state;
    @BindView(R.id.ll_visit_three)
    LinearLayout ll_visit_three;
    private boolean first = true;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Index of the selected tab, kept so that loadData can reapply the panel rules to that same
     * tab after each refresh.
     */
    private int currentIndex = 0;
    /**
     * input holds the visit record text delivered by notice 41 and starts empty, so
     * showIssueDialog refuses to submit until that notice has arrived.
     */
    private String id, input = "";
    private VisitDetailsBean visitDetailsBean;
    private ArrayList<VisitSheetMsgListBean> sheetMsgListBeans;
    /**
     * Defaults to 1, which falls into the four-tab branch; only 4 and 5 drop the order tab and
     * shift the later tabs down by one.
     */
    private int bizType = 1;
    /**
     * Read from the loaded details as 0, 1 or 2; the value 2 hides the transmit button and stops
     * the code from touching ll_visit_three.
     */
    private int visitState;
    //0结束 1下次回访 2完成
    private int isSaveType = 0;
    /**
     * These three fields are filled by the save dialog's confirm callback and read by
     * addIssueMsgApp, possibly after a questionnaire round trip.
     */
    private String visitPeople = "";
    private String visitPeopleID = "";
    private String nextVisitDay = "";
    //回访问卷ID
    private String questionnaireID;
    /**
     * Compared with "1" after null handling; a match sends the questionnaire before the visit
     * record.
     */
    private String isVisitV2;
    private ArrayList<VisitQuestionDetailsBean> questionDetailsBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view already exists while the
        // superclass's onCreate runs.
        setContentView(R.layout.activity_visit_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected VisitPresenter createPresenter() {
        // The activity serves as both the context and the ILoadView, so results come back through
        // loadData and failures through loadFail.
        return new VisitPresenter(this, this);
    }

    @Override
    protected void initData() {
        // The registration is undone in onDestroy, and it depends on onMessageEvent being present
        // as a subscriber method.
        EventBus.getDefault().register(this);
        titleView.setTitle("回访单详情");
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        // The status bar is transparent and the window does not fit system insets, so the title is
        // pushed down by the status bar height to avoid being drawn under it. The cast requires
        // the title's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(VisitDetailsActivity.this);
        titleView.setLayoutParams(layoutParams);
        // bizType must already hold the extras value here. Values 4 and 5 build three tabs without
        // the order tab, so the visit-info tab sits at index 1 instead of 2, and the listener and
        // loadData depend on that shift.
        if (bizType == 4 || bizType == 5) {
            String[] mTitles = {"客户信息", "回访信息", "回访记录"};
            // Each fragment receives the pager, which is also resized in the tab listener, and a
            // position argument equal to its index in fragments.
            CustomerMessageFragment customerMessageFragment = new CustomerMessageFragment(viewPager);
            Bundle customerArgs = new Bundle();
            customerArgs.putInt("position", 0);
            customerMessageFragment.setArguments(customerArgs);
            fragments.add(customerMessageFragment);

            VisitMessageFragment visitMessageFragment = new VisitMessageFragment(viewPager);
            Bundle visitArgs = new Bundle();
            visitArgs.putInt("position", 1);
            visitMessageFragment.setArguments(visitArgs);
            fragments.add(visitMessageFragment);

            VisitHistoryMessageFragment visitHistoryMessageFragment = new VisitHistoryMessageFragment(viewPager);
            Bundle historyArgs = new Bundle();
            historyArgs.putInt("position", 2);
            visitHistoryMessageFragment.setArguments(historyArgs);
            fragments.add(visitHistoryMessageFragment);

            tabView.setViewPager(viewPager, mTitles, VisitDetailsActivity.this, fragments);
            tabView.setCurrentTab(currentIndex);
        } else {
            String[] mTitles = {"客户信息", "工单信息", "回访信息", "回访记录"};
            CustomerMessageFragment customerMessageFragment = new CustomerMessageFragment(viewPager);
            Bundle customerArgs = new Bundle();
            customerArgs.putInt("position", 0);
            customerMessageFragment.setArguments(customerArgs);
            fragments.add(customerMessageFragment);

            OrderMessageFragment orderMessageFragment = new OrderMessageFragment(viewPager);
            Bundle orderArgs = new Bundle();
            orderArgs.putInt("position", 1);
            orderMessageFragment.setArguments(orderArgs);
            fragments.add(orderMessageFragment);

            VisitMessageFragment visitMessageFragment = new VisitMessageFragment(viewPager);
            Bundle visitArgs = new Bundle();
            visitArgs.putInt("position", 2);
            visitMessageFragment.setArguments(visitArgs);
            fragments.add(visitMessageFragment);

            VisitHistoryMessageFragment visitHistoryMessageFragment = new VisitHistoryMessageFragment(viewPager);
            Bundle historyArgs = new Bundle();
            historyArgs.putInt("position", 3);
            visitHistoryMessageFragment.setArguments(historyArgs);
            fragments.add(visitHistoryMessageFragment);

            tabView.setViewPager(viewPager, mTitles, VisitDetailsActivity.this, fragments);
            tabView.setCurrentTab(currentIndex);
        }
        // Refresh works only by pulling down: the footer is disabled and onLoadmore is empty.
        layout_refresh.setHeader(new DefaultHeader(this));
        layout_refresh.setEnableFooter(false);
        // The first load passes true to the presenter, while a pull-to-refresh passes false.
        queryVisitDetailApp(true);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is checked first, so a missing key leaves id null or keeps bizType at its
        // default of 1.
        if (extras.containsKey("ids")) {
            id = extras.getString("ids");
        }
        if (extras.containsKey("bizType")) {
            bizType = extras.getInt("bizType", 1);
        }
    }

    private void queryVisitDetailApp(boolean show) {
        // The request sends only the sheet id, and show is passed through unchanged to the
        // presenter.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        mvpPresenter.queryVisitDetailApp(params, show);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.readyGoMain();
            }
        });
        tabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The pager height is reset for the new tab before panel visibility follows the
                // table below.
                currentIndex = position;
                viewPager.resetHeight(currentIndex);
                // Three-tab layout, example: with visitState 1, tab 0 shows ll_visit_two, tab 1
                // (visit info) shows ll_visit_three, and tab 2 hides both.
                if (bizType == 4 || bizType == 5) {
                    if (visitState != 2) {
                        if (position == 0) {
                            ll_visit_two.setVisibility(View.VISIBLE);
                            ll_visit_three.setVisibility(View.GONE);
                        } else if (position == 1) {
                            ll_visit_two.setVisibility(View.GONE);
                            ll_visit_three.setVisibility(View.VISIBLE);
                        } else {
                            ll_visit_two.setVisibility(View.GONE);
                            ll_visit_three.setVisibility(View.GONE);
                        }
                    } else {
                        // Once the visit is completed, only ll_visit_two is toggled, so
                        // ll_visit_three keeps whatever visibility it had before.
                        if (visitState == 2) {
                            if (position == 0) {
                                ll_visit_two.setVisibility(View.VISIBLE);
                            } else {
                                ll_visit_two.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // Four-tab layout: tabs 0 and 1 show ll_visit_two, tab 2 is visit info and
                    // shows ll_visit_three, and tab 3 hides both.
                    if (visitState != 2) {
                        if (position == 0 || position == 1) {
                            ll_visit_two.setVisibility(View.VISIBLE);
                            ll_visit_three.setVisibility(View.GONE);
                        } else if (position == 2) {
                            ll_visit_two.setVisibility(View.GONE);
                            ll_visit_three.setVisibility(View.VISIBLE);
                        } else {
                            ll_visit_two.setVisibility(View.GONE);
                            ll_visit_three.setVisibility(View.GONE);
                        }
                    } else {
                        if (visitState == 2) {
                            if (position == 0 || position == 1) {
                                ll_visit_two.setVisibility(View.VISIBLE);
                            } else {
                                ll_visit_two.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        layout_refresh.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reloads without the loading flag, and the spinner stops in
                // loadData or loadFail.
                queryVisitDetailApp(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so that unregistering a subscriber EventBus does not hold cannot throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void loadData(Object o, String tag) {
        if (tag == "details") {
            // This stops the pull-refresh animation whether the load came from a refresh or from
            // initData.
            if (layout_refresh != null) {
                layout_refresh.onFinishFreshAndLoad();
            }
            // The cast assumes the details result is a VisitDetailsBean, and visitDetail must be
            // non-null because its state is read directly.
            visitDetailsBean = (VisitDetailsBean) o;
            VisitDetailBean visitDetail = visitDetailsBean.getVisitDetail();
            sheetMsgListBeans = visitDetailsBean.getVisitSheetMsgList();
            visitState = visitDetail.getVisitState();
            questionnaireID = StringUtils.getNullOrString(visitDetailsBean.getVisitDetail().getQuestionnaireID());
            isVisitV2 = visitDetailsBean.getIsVisitV2();
            questionDetailsBeans = visitDetailsBean.getQuestionnaire();
            // The transmit button shows only while the visit is not complete.
            if (visitState != 2) {
                txt_click.setVisibility(View.VISIBLE);
            } else {
                txt_click.setVisibility(View.GONE);
            }
            // Same rule as the tab listener, applied to the tab that is
            // currently selected.
            boolean threeTabs = bizType == 4 || bizType == 5;
            // Example: with bizType 4, currentIndex 1 and visitState 0, threeTabs is true, so the
            // first test fails and currentIndex == 1 shows ll_visit_three.
            if (visitState != 2) {
                if (currentIndex == 0 || (currentIndex == 1 && !threeTabs)) {
                    ll_visit_two.setVisibility(View.VISIBLE);
                    ll_visit_three.setVisibility(View.GONE);
                } else if (currentIndex == (threeTabs ? 1 : 2)) {
                    ll_visit_two.setVisibility(View.GONE);
                    ll_visit_three.setVisibility(View.VISIBLE);
                } else {
                    ll_visit_two.setVisibility(View.GONE);
                    ll_visit_three.setVisibility(View.GONE);
                }
            } else {
                if (visitState == 2) {
                    if (currentIndex == 0 || (currentIndex == 1 && !threeTabs)) {
                        ll_visit_two.setVisibility(View.VISIBLE);
                    } else {
                        ll_visit_two.setVisibility(View.GONE);
                    }
                }
            }
            // A state outside 0, 1 and 2 leaves the label empty.
            String state = "";
            if (visitState == 0) {
                state = "未回访";
            } else if (visitState == 1) {
                state = "回访中";
            } else if (visitState == 2) {
                state = "回访完成";
            }
            txt_state.setText(state);
            // The notice is posted sticky, so a subscriber that registers later still receives the
            // latest details.
            EventBus.getDefault().postSticky(new Notice(40, visitDetailsBean));
        } else if (tag == "add") {
            // After a successful record submission, notice 43 is posted with empty content before
            // the screen closes.
            post(new Notice(43, ""));
            finish();
        } else if (tag == "transmit") {
            finish();
        } else if (tag == "save") {
            // The questionnaire save succeeded, so the visit record is sent next using the fields
            // the save dialog stored.
            addIssueMsgApp();
        }
    }

    @OnClick({R.id.txt_save_click, R.id.txt_complete_click, R.id.txt_end_click, R.id.txt_order_click, R.id.txt_click, R.id.txt_history_click})
    public void onClick(View view) {
        // Repeated taps are filtered per view id before any action runs.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_save_click:
                // isSaveType is set before the dialog opens because both the dialog title and the
                // later request type read it.
                isSaveType = 1;
                showIssueDialog();
                break;
            case R.id.txt_complete_click:
                isSaveType = 2;
                showIssueDialog();
                break;
            case R.id.txt_end_click:
                isSaveType = 0;
                showIssueDialog();
                break;
            case R.id.txt_click:
                // When a user is chosen with tag visit, the sheet is transmitted to that person;
                // success comes back as tag transmit and closes the screen.
                new VisitUserDialog(context, this, 1, "回访人", true, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String tag) {
                        IndexAbleLayoutUserBean userBean = (IndexAbleLayoutUserBean) o;
                        if (tag == "visit") {
                            Map<String, String> params = new HashMap<>();
                            params.put("ids", id);
                            params.put("visitPeopleID", userBean.getId());
                            params.put("visitPeople", userBean.getName());
                            visitSheetTransmitApp(params);
                        }
                    }
                });
                break;
            case R.id.txt_order_click:

                HintDialogUtils.showHintDialog(this, "是否确认预约开单？", "是", "否", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String tag) {
                        // This relies on the details having loaded. The detail bean itself is
                        // edited so that carID and customerID hold the biz IDs, and as a result
                        // getCustomerID below returns the biz customer ID. The Gson round trip
                        // copies fields with matching names into a car bean.
                        VisitDetailBean visitDetail = visitDetailsBean.getVisitDetail();
                        visitDetail.setCarID(visitDetail.getBizCarID());
                        visitDetail.setCustomerID(visitDetail.getBizCustomerID());
                        String detailJson = new Gson().toJson(visitDetail);
                        OperateRepairOrderCarListBean carBean = new Gson().fromJson(detailJson, OperateRepairOrderCarListBean.class);
                        Intent orderIntent = new Intent(VisitDetailsActivity.this, OperateReservationAddOrderActivity.class);
                        orderIntent.putExtra("id", visitDetailsBean.getVisitDetail().getBizCarID());
                        orderIntent.putExtra("customerId", visitDetailsBean.getVisitDetail().getCustomerID());
                        startActivity(orderIntent);
                    }
                });
                break;
            case R.id.txt_history_click:
                // This opens the consumption history for the sheet's car, passing an empty
                // customer id and the two flags.
                Intent estimateIntent = new Intent(this, OperateHistoryConsumeActivity.class);
                estimateIntent.putExtra("id", visitDetailsBean.getVisitDetail().getBizCarID());
                estimateIntent.putExtra("customerId", "");
                estimateIntent.putExtra("isShow", false);
                estimateIntent.putExtra("construct", true);
                startActivity(estimateIntent);
                break;
            default:
                break;
        }
    }

    private void showIssueDialog() {
        // Nothing is submitted until the record text has arrived through notice 41.
        if (TextUtils.isEmpty(input)) {
            Toast.makeText(context, "请填写回访记录", Toast.LENGTH_SHORT).show();
            return;
        }
        VisitSaveDialog dialog = new VisitSaveDialog(this, this);
        dialog.setCancelable(true);
        // Only isSaveType 1 turns on the dialog's date input.
        if (isSaveType == 1) {
            dialog.setIsDate(true);
            dialog.setTitle("下次回访");
        }
        if (isSaveType == 0) {
            dialog.setTitle("结束回访");
        }
        if (isSaveType == 2) {
            dialog.setTitle("完成回访");
        }
        // The dialog is pre-filled with the stored user only when both the name and the id are
        // non-empty.
        if (!TextUtils.isEmpty(ShareUtils.getUserName()) && !TextUtils.isEmpty(ShareUtils.getUserId())) {
            dialog.setName(ShareUtils.getUserName());
            dialog.setNameID(ShareUtils.getUserId());
        }
        dialog.setYesOnclickListener("确定", new VisitSaveDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(String name, String nameID, String day) {
                // These values are stored in fields because the questionnaire path sends the
                // record later, from loadData.
                visitPeople = name;
                visitPeopleID = nameID;
                nextVisitDay = day;
                dialog.dismiss();
                // With isVisitV2 equal to "1", the answers are saved first and the "save" result
                // chains into addIssueMsgApp; otherwise the record is sent at once.
                if (StringUtils.getNullOrStringNum(isVisitV2).equals("1")) {
                    saveVisitQuestionnaireApp();
                } else {
                    addIssueMsgApp();
                }
            }
        });
        dialog.setNoOnclickListener("取消", new VisitSaveDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    //回访问卷
    private void saveVisitQuestionnaireApp() {
        ArrayList<VisitQuestionDetailsBean> answers = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("questionnaireID", questionnaireID);
        if (questionDetailsBeans != null && questionDetailsBeans.size() > 0) {
            for (VisitQuestionDetailsBean bean : questionDetailsBeans) {
                // Each question becomes a new bean carrying type, issue id, the chosen answer as
                // answerValue, remarks, and the issue text as title.
                VisitQuestionDetailsBean visitQuestionDetailsBean = new VisitQuestionDetailsBean();
                visitQuestionDetailsBean.setType(bean.getType());
                visitQuestionDetailsBean.setIssueID(bean.getIssueID());
                visitQuestionDetailsBean.setAnswerValue(bean.getVisitIssueAnswer());
                visitQuestionDetailsBean.setRemarks(bean.getRemarks());
                visitQuestionDetailsBean.setTitle(bean.getIssue());
                //类型为1时取所选答案的分值
                if (bean.getType() == 1) {
                    // For a choice question that has an answer, the score comes from the option
                    // whose id equals that answer. When several options match, the last one wins;
                    // when none match, the score stays unset.
                    if (!StringUtils.isEmpty(bean.getVisitIssueAnswer())) {
                        for (VisitQuestionDetailsAnswersBean answersBean : bean.getAnswers()) {
                            if (bean.getVisitIssueAnswer().equals(answersBean.getId())) {
                                visitQuestionDetailsBean.setScore(answersBean.getScore());
                            }
                        }
                    }
                }
                answers.add(visitQuestionDetailsBean);
            }
        }

        // answers travels as a JSON string inside the string map, and with no questions it is an
        // empty JSON array.
        Gson gson = new Gson();
        String answersJson = gson.toJson(answers);
        params.put("answers", answersJson);
        Log.i("json1", new Gson().toJson(params));
        mvpPresenter.saveVisitQuestionnaireApp(params);
    }

    //type: 1结束 2下次回访 3完成
    private void addIssueMsgApp() {
        ArrayList<SheetMsgBean> sheetMsgBeans = new ArrayList<>();
        // A raw map is used because type is an Integer while the other values are strings.
        Map params = new HashMap<>();
        params.put("id", id);
        // isSaveType 0, 1 and 2 map to type 1, 2 and 3. For example, completing (2) sends type 3
        // with nextVisitDay, and ending (0) sends no day.
        if (isSaveType == 1) {
            params.put("nextVisitDay", nextVisitDay);
            params.put("type", 2);
        }
        if (isSaveType == 0) {
            params.put("type", 1);
        }
        if (isSaveType == 2) {
            params.put("nextVisitDay", nextVisitDay);
            params.put("type", 3);
        }
        params.put("visitPeople", visitPeople);
        params.put("visitPeopleID", visitPeopleID);
        params.put("visitContent", input);
        // sheetMsgListBeans must be non-null here; it comes from the loaded details or from notice
        // 42. Each score is converted to a string.
        for (VisitSheetMsgListBean bean : sheetMsgListBeans) {
            SheetMsgBean sheetMsgBean = new SheetMsgBean();
            sheetMsgBean.setScore(bean.getScore() + "");
            sheetMsgBean.setVisitIssue(bean.getVisitIssue());
            sheetMsgBeans.add(sheetMsgBean);
        }
        Gson gson = new Gson();
        String issueListJson = gson.toJson(sheetMsgBeans);
        params.put("visitIssueList", issueListJson);
        Log.i("json", new Gson().toJson(params));
        mvpPresenter.addIssueMsgApp(params, true);
    }

    private void visitSheetTransmitApp(Map<String, String> params) {
        // The selected person's id and name go with the sheet id, and the presenter is asked to
        // show its loading state.
        mvpPresenter.visitSheetTransmitApp(params, true);
    }

    @Override
    public void loadFail(String code, String msg) {
        // The refresh spinner stops after a failure so the user can pull again.
        layout_refresh.onFinishFreshAndLoad();
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void dealRxbus(Notice noticeMsg) {
        super.dealRxbus(noticeMsg);
        // Each notice type overwrites one field that the submit paths read later: 41 the record
        // text, 42 the issue list, 54 the questionnaire id and 53 the question list. Each cast
        // assumes the notice carries that content type.
        switch (noticeMsg.type) {
            case 41:
                input = (String) noticeMsg.content;
                break;
            case 42:
                sheetMsgListBeans = (ArrayList<VisitSheetMsgListBean>) noticeMsg.content;
                break;
            case 54:
                questionnaireID = (String) noticeMsg.content;
                break;
            case 53:
                // The previous list is emptied before the field is pointed at the new one.
                if (questionDetailsBeans != null) {
                    questionDetailsBeans.clear();
                }
                questionDetailsBeans = (ArrayList<VisitQuestionDetailsBean>) noticeMsg.content;
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object backEvent) {
    }
}

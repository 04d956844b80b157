/*
 * Shows one visit record, either as a list of scored sheet items or as a questionnaire, and lets
 * the user edit it while the visit is still pending. A sticky EventBus Notice of type 40 carries a
 * VisitDetailsBean; onEventMainThread fills the header fields and picks one of four layouts from
 * the visit state and the IsVisitV2 flag. The V2 branch asks the presenter for questionnaires, and
 * the answers arrive in loadData under the keys "list" and "details". Each edit is sent out
 * through post as a Notice: type 41 for the comment text, 42 for sheet scores, 53 for
 * questionnaire answers and 54 for the chosen questionnaire ID.
 */
package com.quanovo.chejiandan.lf.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.visit.VisitMessageAdapter;
import com.quanovo.chejiandan.lf.adapter.visit.VisitQuestionDetailsAdapter;
import com.quanovo.chejiandan.lf.bean.visit.VisitDetailBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitDetailsBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitQuestionBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitQuestionDetailsAnswersBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitQuestionDetailsBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitSheetMsgListBean;
import com.quanovo.chejiandan.lf.dialog.visit.VisitQuestionDialog;
import com.quanovo.chejiandan.lf.views.CustomViewPager;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 该类内容：回访管理 - 回访内容
 */
public class VisitMessageFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {
    TextView txt_create_time;
    TextView txt_visit_people;
    TextView txt_code;
    TextView txt_biz_type;
    TextView txt_visit_people_name;
    TextView txt_visit_state;
    TextView txt_average;
    //平均值
    LinearLayout layout_average;
    TextView txt_first_visit_day;
    TextView txt_next_visit_day;
    TextView txt_last_visit_day;
    TextView txt_visit_shop;
    TextView txt_shop;
    RecyclerView fragment_visit_message_list;
    RecyclerView list;
    TextView tv_question;
    TextView tv_score;
    ImageView img_question;
    LinearLayout ll_history;
    LinearLayout layout_old;
    LinearLayout layout_new;
    EditText edt_comment;

    /**
     * Holds the last received payload; it is replaced on every Notice reaching onEventMainThread,
     * and the type is not checked first.
     */
    private VisitDetailsBean visitDetailsBean;
    /**
     * Set only by a type 40 notice; the click handlers and the "list" branch of loadData read it,
     * so they assume that notice has already arrived.
     */
    private VisitDetailBean visitDetail;
    private ArrayList<VisitSheetMsgListBean> visitSheetMsgList = new ArrayList<>();
    private VisitMessageAdapter adapter = new VisitMessageAdapter();
    private VisitQuestionDetailsAdapter questionDetailsAdapter = new VisitQuestionDetailsAdapter();

    private int visitState = 1;//回访状态  1：待回访   2：已回访
    /**
     * Working list of questions that answer edits are written to and posted as Notice 53; because
     * ArrayList.clone copies only the list, its beans are the same objects the adapter shows.
     */
    private ArrayList<VisitQuestionDetailsBean> questionnaireList = new ArrayList<>();
    private ArrayList<VisitQuestionDetailsBean> questionnaire; //问卷的问题列表
    private ArrayList<VisitQuestionBean> questionBeans; //回访问卷调查选择的数据

    /**
     * Optional pager that is told which view belongs to which page; it is null when the
     * no-argument constructor is used.
     */
    CustomViewPager customViewPager;

    public VisitMessageFragment() {
    }

    public VisitMessageFragment(CustomViewPager customViewPager) {
        this.customViewPager = customViewPager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_message_details, null);
        // Needs arguments to be set; when the "position" key is missing the page index defaults to
        // 2.
        int position = getArguments().getInt("position", 2);

        //将view与position联系起来
        if (customViewPager != null) {
            // Registers this page's root view with the pager under its index so the pager can
            // reach the view for that page.
            customViewPager.setObjectForPosition(view, position);
        }

        return view;
    }

    @Override
    public int getContentViewLayoutID() {
        // Returns 0 because the layout is inflated in onCreateView.
        return 0;
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected boolean isBindRxBusHere() {
        // Returning true makes the base class deliver its bus notices to dealRxbus.
        return true;
    }

    @Override
    public void loadFail(String action, String info) {

    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        // Registration happens here, on first visibility, so the sticky type 40 Notice is
        // delivered at that point and not at creation.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();

    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Vertical scrolling is turned off so the list does not scroll inside the page and every
        // row is laid out.
        LinearLayoutManager sheetLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        fragment_visit_message_list.setLayoutManager(sheetLayoutManager);
        fragment_visit_message_list.setAdapter(adapter);

        LinearLayoutManager questionLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        list.setLayoutManager(questionLayoutManager);
        list.setAdapter(questionDetailsAdapter);

    }

    @Override
    protected void setListener() {

        // This check sees visitState only as it is when listeners are set; the check inside the
        // click handler reads the loaded detail on each click.
        if (visitState != 2) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {

                    final VisitSheetMsgListBean sheetMsg = (VisitSheetMsgListBean) adapter.getItem(position);

                    // A completed visit (state 2) is read-only, so the score picker is not opened.
                    if (visitDetail.getVisitState() == 2) {
                        return;
                    }
                    TextView textView = (TextView) view.findViewById(R.id.txt_score);
                    // The wheel offers "不评分" followed by 1 to 10; the chosen text becomes the
                    // item's score.
                    ArrayList<String> scoreChoices = new ArrayList<>();
                    scoreChoices.add("不评分");
                    scoreChoices.add("1");
                    scoreChoices.add("2");
                    scoreChoices.add("3");
                    scoreChoices.add("4");
                    scoreChoices.add("5");
                    scoreChoices.add("6");
                    scoreChoices.add("7");
                    scoreChoices.add("8");
                    scoreChoices.add("9");
                    scoreChoices.add("10");
                    BottomWheelView bottomWheelView = new BottomWheelView(getActivity(), "", textView, scoreChoices);
                    bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String content, int choiceIndex) {
                            // An empty choice or "不评分" gives 0, and a numeric choice is parsed, so
                            // "7" gives 7.
                            int score = 0;
                            if (!TextUtils.isEmpty(content) && !TextUtils.equals(content, "不评分")) {
                                score = Integer.parseInt(content);
                            }
                            // Sets the adapter's item and redraws the row, then also updates
                            // visitSheetMsgList, because that list is the one posted as Notice 42.
                            sheetMsg.setScore(score);
                            adapter.notifyItemChanged(position);

                            visitSheetMsgList.get(position).setScore(score);
                            post(new Notice(42, visitSheetMsgList));

                        }
                    });

                }
            });

        }

        edt_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit sends the whole current comment text as Notice 41, not the change
                // alone.
                post(new Notice(41, editable.toString()));
            }
        });

        tv_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog lists the questionnaires held in questionBeans, which are filled by
                // the "list" reply in loadData.
                VisitQuestionDialog visitQuestionDialog = new VisitQuestionDialog(getContext(), getActivity(), questionBeans, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String msg) {
                        VisitQuestionBean visitQuestionBean = (VisitQuestionBean) data;
                        tv_question.setText(visitQuestionBean.getTitle());

                        // Shows and posts the chosen questionnaire first, then requests its
                        // questions; the reply refills the adapter through the "details" branch of
                        // loadData.
                        post(new Notice(54, visitQuestionBean.getQuestionnaireID()));

                        //调好请求问卷后的相关问题的接口
                        questionnaireDetailListApp(visitQuestionBean.getQuestionnaireID());

                    }
                });

            }
        });
        questionDetailsAdapter.setOnItemClickListener(new VisitQuestionDetailsAdapter.IAdapterVisitItemInterface() {
            @Override
            public void onItemClick(int parentPosition, int childPosition) {
                List<VisitQuestionDetailsBean> list = questionDetailsAdapter.getData();
                Gson gson = new Gson();
                String json1 = gson.toJson(list);
                Log.i("json1", json1);

                // Replaces the list with a shallow copy, so the bean changed below is still the
                // one held by the adapter, and notifyItemChanged redraws it with the new answer.
                questionnaireList = (ArrayList<VisitQuestionDetailsBean>) questionnaireList.clone();

                VisitQuestionDetailsBean visitQuestionDetailsBean = questionnaireList.get(parentPosition);

                // Stores the ID of the tapped answer as the question's answer; childPosition
                // indexes that question's answers list.
                visitQuestionDetailsBean.setVisitIssueAnswer(visitQuestionDetailsBean.getAnswers().get(childPosition).getId());

                // If the adapter holds no data yet it is given the working list; otherwise only
                // the changed question row is redrawn.
                if (list.size() < 1) {
                    questionDetailsAdapter.setNewData(questionnaireList);
                } else {
                    questionDetailsAdapter.notifyItemChanged(parentPosition);
                }

                post(new Notice(53, questionnaireList));

                int score = 0;

                // The total counts only type 1 questions, adding the score of the answer whose ID
                // matches the stored one; for example, chosen answers worth 3 and 5 give "总得分：8".
                for (VisitQuestionDetailsBean question:questionnaireList) {

                    if (question.getType() == 1) {

                        if (!StringUtils.isEmpty(question.getVisitIssueAnswer())) {
                            if (question.getAnswers() != null && question.getAnswers().size() > 0) {
                                for (VisitQuestionDetailsAnswersBean answersBean:question.getAnswers()) {
                                    if (question.getVisitIssueAnswer().equals(answersBean.getId())) {
                                        score += answersBean.getScore();
                                    }
                                }
                            }
                        }
                    }

                }

                tv_score.setText("总得分：" + StringUtils.getNullOrStringNum(score + ""));

            }

            @Override
            public void onItemChanged(int parentPosition, String msg) {

                List<VisitQuestionDetailsBean> list = questionDetailsAdapter.getData();

                questionnaireList = (ArrayList<VisitQuestionDetailsBean>) questionnaireList.clone();

                // Free-text answers are stored as the answer string itself and not as an answer
                // ID, so they add nothing to the total score.
                VisitQuestionDetailsBean visitQuestionDetailsBean = questionnaireList.get(parentPosition);

                visitQuestionDetailsBean.setVisitIssueAnswer(msg);

                Gson gson = new Gson();
                String json1 = gson.toJson(list);
                Log.i("json122", json1);

                String json2 = gson.toJson(questionnaireList);
                Log.i("json133", json2);

                // The row is not redrawn here, since the text is already shown in the field being
                // edited; the adapter is filled only when it is empty.
                if (list.size() < 1) {
                    questionDetailsAdapter.setNewData(questionnaireList);
                }

                post(new Notice(53, questionnaireList));

            }
        });

    }

    @Override
    public void loadData(Object result, String type) {
        switch (type) {
            case "list":
                // Stores the shop's questionnaires for the picker dialog; when the visit already
                // names a questionnaire, its title is shown.
                questionBeans = (ArrayList<VisitQuestionBean>) result;
                if (StringUtils.isEmpty(visitDetail.getQuestionnaireID())) {
                    return;
                }
                for (VisitQuestionBean visitQuestionBean : questionBeans) {
                    if (visitQuestionBean.getQuestionnaireID().equals(visitDetail.getQuestionnaireID())) {
                        tv_question.setText(visitQuestionBean.getTitle());
                        break;
                    }
                }

                break;
            case "details":
                // The adapter shows the received list, while questionnaireList is a copy sharing
                // the same beans, so answers set through either list appear in both.
                questionnaire = (ArrayList<VisitQuestionDetailsBean>) result;
                questionnaireList = (ArrayList<VisitQuestionDetailsBean>) questionnaire.clone();

                questionDetailsAdapter.setNewData(questionnaire);
                break;
        }

    }

    /**
     * As a sticky subscriber it also receives the latest Notice posted before registration;
     * handling runs on the main thread because it updates views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Notice notice) {
        visitDetailsBean = (VisitDetailsBean) notice.content;

        // Only type 40 fills the page; other notice types still replace visitDetailsBean above.
        if (notice.type == 40) {

            visitDetail = visitDetailsBean.getVisitDetail();

            txt_create_time.setText(StringUtils.getNullOrString(visitDetail.getCreateTime()));
            txt_visit_people.setText(StringUtils.getNullOrString(visitDetail.getOperateName()));
            txt_code.setText(StringUtils.getNullOrString(visitDetail.getCodes()));

            // Codes 1 to 5 map to a label; any other code leaves the field empty.
            int bizType = visitDetail.getBizType();
            String bizTypeStr = "";
            if (bizType == 1) {
                bizTypeStr = "维修单";
            } else if (bizType == 2) {
                bizTypeStr = "销售单";
            } else if (bizType == 3) {
                bizTypeStr = "洗车单";
            } else if (bizType == 4) {
                bizTypeStr = "客户";
            } else if (bizType == 5) {
                bizTypeStr = "客户流失";
            }

            txt_biz_type.setText(bizTypeStr);
            txt_visit_people_name.setText(visitDetail.getVisitPeople());

            // Saved so that the adapters and the listeners can tell whether editing is allowed;
            // state 2 also hides the history block.
            visitState = visitDetail.getVisitState();

            if (visitState == 2) {
                ll_history.setVisibility(View.GONE);
            }

            // "1" shows 有效 and "0" shows 无效; any other non-empty value leaves the text as it was.
            if (!TextUtils.isEmpty(visitDetail.getVisitIsValid())) {
                String visitIsValid = visitDetail.getVisitIsValid();
                if (TextUtils.equals(visitIsValid, "1")) {
                    txt_visit_state.setText("有效");
                }

                if (TextUtils.equals(visitIsValid, "0")) {
                    txt_visit_state.setText("无效");
                }
            }

            txt_shop.setText(StringUtils.getNullOrString(visitDetail.getShopName()));
            txt_visit_shop.setText(StringUtils.getNullOrString(visitDetail.getVisitShopName()));

            // An average of 0 or more is shown as text; a negative one blanks the field.
            String averageStr = visitDetail.getAverage() + "";
            if (!TextUtils.isEmpty(averageStr) && visitDetail.getAverage() >= 0) {
                txt_average.setText(visitDetail.getAverage() + "");
            } else {
                txt_average.setText("");
            }
            txt_first_visit_day.setText(TextUtils.isEmpty(visitDetail.getFirstVisitDay()) ? "" : visitDetail.getFirstVisitDay());
            txt_next_visit_day.setText(TextUtils.isEmpty(visitDetail.getNextVisitDay()) ? "" : visitDetail.getNextVisitDay());
            txt_last_visit_day.setText(TextUtils.isEmpty(visitDetail.getLastVisitDay()) ? "" : visitDetail.getLastVisitDay());

            // Four layouts: a completed V2 visit shows its saved questionnaire read-only, and a
            // pending V2 visit fetches questionnaires and stays editable. A visit without the V2
            // flag uses the scored sheet list in both states, and the adapter is given the state.
            if (visitState == 2) {

                // Read-only questionnaire: the picker is disabled and its icon hidden, and the
                // saved score and name are shown.
                if (visitDetailsBean.getIsVisitV2().equals("1")) {
                    layout_average.setVisibility(View.GONE);
                    tv_question.setClickable(false);

                    img_question.setVisibility(View.GONE);
                    tv_score.setText("总得分：" + StringUtils.getNullOrStringNum(visitDetail.getScore() + ""));
                    tv_question.setText(StringUtils.getNullOrString(visitDetail.getQuestionnaireName()));

                    layout_new.setVisibility(View.VISIBLE);
                    layout_old.setVisibility(View.GONE);

                    // Questions are shown only when a questionnaire ID is recorded; passing state
                    // 2 to the adapter puts it into completed mode.
                    if (!StringUtils.isEmpty(visitDetail.getQuestionnaireID())) {
                        ArrayList<VisitQuestionDetailsBean> questionnaire = visitDetailsBean.getQuestionnaire();
                        questionDetailsAdapter.setNewData(questionnaire);
                    }

                    questionDetailsAdapter.setVisitState(2);
                } else {
                    layout_average.setVisibility(View.VISIBLE);
                    layout_old.setVisibility(View.VISIBLE);
                    layout_new.setVisibility(View.GONE);

                    // Older visits show the sheet items; the adapter receives the state so it can
                    // render completed and pending visits differently.
                    visitSheetMsgList = visitDetailsBean.getVisitSheetMsgList();
                    adapter.setVisitState(visitState);
                    adapter.setNewData(visitSheetMsgList);
                }
            } else {

                if (visitDetailsBean.getIsVisitV2().equals("1")) {
                    layout_average.setVisibility(View.GONE);

                    tv_score.setText("总得分：" + StringUtils.getNullOrStringNum(visitDetail.getScore() + ""));

                    layout_new.setVisibility(View.VISIBLE);
                    layout_old.setVisibility(View.GONE);

                    //获取回访问卷列表
                    visitQuestionnaireListByShopIDApp();

                    // Loads the saved questions and copies them into questionnaireList so later
                    // answers are recorded against the same beans the adapter shows.
                    if (!StringUtils.isEmpty(visitDetail.getQuestionnaireID())) {
                        questionnaire = visitDetailsBean.getQuestionnaire();
                        questionnaireList = (ArrayList<VisitQuestionDetailsBean>) questionnaire.clone();

                        questionDetailsAdapter.setNewData(questionnaire);
                    }

                } else {

                    layout_average.setVisibility(View.VISIBLE);
                    layout_old.setVisibility(View.VISIBLE);
                    layout_new.setVisibility(View.GONE);
                    visitSheetMsgList = visitDetailsBean.getVisitSheetMsgList();
                    adapter.setVisitState(visitState);
                    adapter.setNewData(visitSheetMsgList);
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any sticky Notice so a later page does not receive this visit's data;
        // unregistering is guarded because registration happens only after the page is first
        // shown.
        EventBus.getDefault().removeStickyEvent(Notice.class);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // No notice types are handled here beyond the base class behaviour.
        switch (notice.type) {
        }
    }

    //获取回访问卷列表=v2
    private void visitQuestionnaireListByShopIDApp() {

        mvpPresenter.visitQuestionnaireListByShopIDApp();
    }

    //请求问卷详情
    private void questionnaireDetailListApp(String questionId) {
        // The presenter is called with the questionnaire ID under the key "id"; the reply comes
        // back to loadData as "details".
        Map<String, String> map = new HashMap<>();
        map.put("id", questionId);
        mvpPresenter.questionnaireDetailListApp(map);
    }

}

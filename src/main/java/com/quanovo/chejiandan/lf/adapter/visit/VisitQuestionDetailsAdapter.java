/*
 * Renders a questionnaire where each question shows a numbered title and an optional remark. A
 * type 1 question shows a radio group of scored answers; any other type shows a free-text field.
 * Picking an answer stores its id on the bean and reports the row and answer index to the listener
 * set with setOnItemClickListener. Typing reports the row and the text through onItemChanged.
 * setVisitState(2) makes the inputs read-only, and it only affects rows bound after the call.
 */
package com.quanovo.chejiandan.lf.adapter.visit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.visit.VisitQuestionDetailsAnswersBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitQuestionDetailsBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.ArrayList;

public class VisitQuestionDetailsAdapter extends BaseQuickAdapter<VisitQuestionDetailsBean, BaseViewHolder> {

    /**
     * May be null; both callbacks check for null before calling it.
     */
    private IAdapterVisitItemInterface iAdapterItemInterface;

    /**
     * onItemChanged gets the row position and the full text after an edit; onItemClick gets the
     * row position and the chosen answer's index in the answers list.
     */
    public interface IAdapterVisitItemInterface {
        void onItemChanged(int position, String text);
        void onItemClick(int position, int childIndex);
    }

    public void setOnItemClickListener(IAdapterVisitItemInterface listener) {
        this.iAdapterItemInterface = listener;
    }

    /**
     * The value 2 means read-only display; other values leave inputs usable.
     */
    private int visitState = 1;

    public VisitQuestionDetailsAdapter() {
        super(R.layout.item_visit_question_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitQuestionDetailsBean item) {
        EditText editText = helper.getView(R.id.edit);
        RadioGroup radioGroup = helper.getView(R.id.radioGroup);
        // Turns off focus for both inputs; the radio buttons are also made unclickable further
        // down.
        if (visitState == 2){
            editText.setFocusable(false);
            radioGroup.setFocusable(false);
        }

        // The remark view's visibility follows whether the question has a remark.
        helper.setGone(R.id.txt_remarks, !StringUtils.isEmpty(item.getRemarks()));

        // Numbering uses the layout position plus one, so the first question shows "1.".
        helper.setText(R.id.txt_name, (helper.getLayoutPosition() + 1)
                        + "." + StringUtils.getNullOrString(item.getIssue()))
                .setText(R.id.txt_remarks, StringUtils.getNullOrString(item.getRemarks()));

        if (item.getType() == 1){
            editText.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);
            // Buttons are rebuilt on every bind because row views are reused; without clearing,
            // the answers of an earlier question would pile up.
            radioGroup.removeAllViews();
            // getAnswers must not return null for a type 1 question, or size() throws.
            ArrayList<VisitQuestionDetailsAnswersBean> answersBeans = item.getAnswers();
            for (int i = 0;i < answersBeans.size();i++) {
                VisitQuestionDetailsAnswersBean answersBean = answersBeans.get(i);
                RadioButton radioButton = new RadioButton(mContext);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                radioButton.setPadding(10, 0, 0, 0);
                // The label is the answer text followed by its score in full-width parentheses.
                radioButton.setText(answersBean.getAnswer() + "  （" + answersBean.getScore() + "）");
                // The loop index is copied because the anonymous listener needs an effectively
                // final value.
                int finalI = i;
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saving the answer id lets the checked state come back on rebind. The
                        // position is read at click time, so it matches the row's current place.
                        item.setVisitIssueAnswer(answersBean.getId());
                        if(iAdapterItemInterface != null){
                            iAdapterItemInterface.onItemClick(helper.getLayoutPosition(), finalI);
                        }
                    }
                });
                // Only the button whose id equals the saved answer id is checked.
                if (StringUtils.getNullOrString(item.getVisitIssueAnswer())
                .equals(answersBean.getId())){
                    radioButton.setChecked(true);
                }
                if (visitState == 2){
                    radioButton.setClickable(false);
                }
                radioGroup.addView(radioButton);
            }
        }else {
            // The previous bind's watcher is kept as a tag and removed here, so setting the text
            // for this question does not fire onItemChanged with the old row's callback.
            Object oldWatcher = editText.getTag(R.id.edit);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // Set before the new watcher is attached, so loading a saved answer is not reported as
            // an edit.
            editText.setText(item.getVisitIssueAnswer());
            editText.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.GONE);

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reports the whole text after every edit, using the position the view holds
                    // at that moment.
                    if(iAdapterItemInterface != null){
                        iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), s.toString());
                    }
                }
            };
            editText.addTextChangedListener(watcher);
            // Stored on the view so the next bind can detach it.
            editText.setTag(R.id.edit, watcher);
        }
    }

    public void setVisitState(int state){
        this.visitState = state;
    }
}

/*
 * Manages nine on/off switches for voice notice types "1" to "9". initData asks the presenter for
 * the saved settings. The "data" result sets each switch and saves the open types through
 * ShareUtils. Tapping a switch sends its new state and type through addOrEditUserAppVoiceMsg. An
 * "add" result then fetches the settings again, so the switches and the saved list are rebuilt
 * from what comes back.
 */
package com.quanovo.chejiandan.qwj.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.other.UsrAppVoiceObject;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.OtherPresenter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 语音通知页面
 */
public class SetSpeechActivity extends BaseMvpActivity<OtherPresenter> implements ILoadView {

    /**
     * These views and their click handling are set up by SetSpeechActivity_ViewBinding. Each
     * switch's click calls onSwitchClicked.
     */
    MyTitleBar titleView;
    Switch checkView1;
    Switch checkView2;
    Switch checkView3;
    Switch checkView4;
    Switch checkView5;
    Switch checkView6;
    Switch checkView7;
    Switch checkView8;
    Switch checkView9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_speech);
        super.onCreate(savedInstanceState);
    }

    /**
     * The screen takes no launch extras.
     */
    @Override
    protected void getExtras() {

    }

    @Override
    protected OtherPresenter createPresenter() {
        return new OtherPresenter(this, this);
    }

    @Override
    protected void initData() {
        // The first load passes true, while the reload after a change (tag "add") passes false.
        mvpPresenter.getUserAppVoiceMsg(true);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * isChecked already shows the new state when the click arrives. Turning switch 3 off sends
     * {isOpen: "0", type: "3"}. A view whose id is not one of the nine gets no type entry but is
     * still sent.
     */
    public void onSwitchClicked(Switch checkView) {
        Map map = new HashMap();
        map.put("isOpen", checkView.isChecked() ? "1" : "0");
        switch (checkView.getId()) {
            case R.id.view_check1:
                map.put("type", "1");
                break;
            case R.id.view_check2:
                map.put("type", "2");
                break;
            case R.id.view_check3:
                map.put("type", "3");
                break;
            case R.id.view_check4:
                map.put("type", "4");
                break;
            case R.id.view_check5:
                map.put("type", "5");
                break;
            case R.id.view_check6:
                map.put("type", "6");
                break;
            case R.id.view_check7:
                map.put("type", "7");
                break;
            case R.id.view_check8:
                map.put("type", "8");
                break;
            case R.id.view_check9:
                map.put("type", "9");
                break;
        }
        mvpPresenter.addOrEditUserAppVoiceMsg(map);
    }

    @Override
    public void loadData(Object object, String tag) {
        // "data" carries the settings list, and "add" is the reply to a change. Any other tag is
        // ignored.
        switch (tag) {
            case "data":
                List<UsrAppVoiceObject> list = (List<UsrAppVoiceObject>) object;
                // An empty or null list means every notice is on, so all nine switches are
                // checked and all nine types are stored.
                if (list == null || list.size() == 0) {
                    ShareUtils.saveVoiceMsg("1,2,3,4,5,6,7,8,9");
                    checkView1.setChecked(true);
                    checkView2.setChecked(true);
                    checkView3.setChecked(true);
                    checkView4.setChecked(true);
                    checkView5.setChecked(true);
                    checkView6.setChecked(true);
                    checkView7.setChecked(true);
                    checkView8.setChecked(true);
                    checkView9.setChecked(true);
                    return;
                }
                // Collects the types that are open, in list order, to be saved after the loop.
                List<String> typeList = new ArrayList<>();
                for (UsrAppVoiceObject item : list) {
                    boolean isOpen = "1".equals(item.getIsOpen());
                    String type = item.getType();
                    if (isOpen) {
                        typeList.add(type);
                    }
                    // A type outside "1" to "9" changes no switch but is still saved if open. A
                    // switch whose type is not in the list keeps its current state.
                    switch (type) {
                        case "1":
                            checkView1.setChecked(isOpen);
                            break;
                        case "2":
                            checkView2.setChecked(isOpen);
                            break;
                        case "3":
                            checkView3.setChecked(isOpen);
                            break;
                        case "4":
                            checkView4.setChecked(isOpen);
                            break;
                        case "5":
                            checkView5.setChecked(isOpen);
                            break;
                        case "6":
                            checkView6.setChecked(isOpen);
                            break;
                        case "7":
                            checkView7.setChecked(isOpen);
                            break;
                        case "8":
                            checkView8.setChecked(isOpen);
                            break;
                        case "9":
                            checkView9.setChecked(isOpen);
                            break;
                    }
                }
                // For example, entries (1 open), (2 closed), (5 open) check switches 1 and 5,
                // uncheck switch 2, and save the list ["1", "5"].
                ShareUtils.saveVoiceMsg(CommonUtils.listToString(typeList));
                break;
            case "add":
                // Fetches again so that the switches and the saved list match the state after the
                // change.
                mvpPresenter.getUserAppVoiceMsg(false);
                break;

        }
    }

    /**
     * Failures are ignored, so a switch that failed to save keeps the state the user gave it.
     */
    @Override
    public void loadFail(String msg, String tag) {

    }
}

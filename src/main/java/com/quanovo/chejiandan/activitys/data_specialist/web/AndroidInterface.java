package com.quanovo.chejiandan.activitys.data_specialist.web;

import android.app.Activity;

import com.just.agentweb.AgentWeb;

/**
 * The JavaScript object a web pay page reaches as "android"; it keeps the page's web view and screen.
 */
public class AndroidInterface {

    private AgentWeb agent;
    private Activity context;

    public AndroidInterface(AgentWeb agent, Activity context) {
        this.agent = agent;
        this.context = context;
    }
}

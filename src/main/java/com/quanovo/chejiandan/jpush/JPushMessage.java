/*
 * Receives JPush tag and alias operation results and only logs them; each override first calls the
 * superclass method, then logs fields of the result at error level.
 */
package com.quanovo.chejiandan.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushMessage extends JPushMessageReceiver {


    private static final String TAG = "MyJPushMessageReceiver";

    @Override
    public void onTagOperatorResult(Context context, cn.jpush.android.api.JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        // Alias, tags and sequence are logged only in this callback; the check-tag and alias
        // callbacks log just the error code, where 0 means success as the log text states.
        Log.e(TAG, "onTagOperatorResult查询得到的别名: " + jPushMessage.getAlias());
        Log.e(TAG, "onTagOperatorResult查询得到的标签: " + jPushMessage.getTags());
        Log.e(TAG, "onTagOperatorResult错误码 0为成功: " + jPushMessage.getErrorCode());
        Log.e(TAG, "onTagOperatorResult传入的标示: " + jPushMessage.getSequence());
    }

    @Override
    public void onCheckTagOperatorResult(Context context, cn.jpush.android.api.JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        Log.e(TAG, "onCheckTagOperatorResult错误码 0为成功: " + jPushMessage.getErrorCode());
    }

    @Override
    public void onAliasOperatorResult(Context context, cn.jpush.android.api.JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Log.e(TAG, "onAliasOperatorResult错误码 0为成功: " + jPushMessage.getErrorCode());
    }

}

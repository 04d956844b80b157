/*
 * Registers and clears the JPush alias for the logged-in user through a Handler: setAlias and
 * cancleAlias only post messages, and handleMessage makes the actual JPushInterface.setAlias call
 * with either the stored user id or an empty alias. Each result callback logs the response code.
 * On 6002, which its log text calls a timeout, it re-posts the same message after 60 seconds, so
 * retries repeat for as long as 6002 comes back.
 */
package com.quanovo.chejiandan.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.Set;

public class JpushSetTagAndAlias {
    private Context mContext;
    private static final int MSG_SET_ALIAS_AND_TAG = 1000;
    private static final int CANCLE_SET_ALIAS_AND_TAG = 1001;
    /**
     * Set by setAlias and read only when the message is handled, so a delayed retry uses whatever
     * value the field holds at that moment.
     */
    private String userId;


    public JpushSetTagAndAlias(Context context) {
        this.mContext = context;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * that thread must have one, and the alias calls run on it.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS_AND_TAG://设置别名
                    JPushInterface.setAlias(mContext,userId,mAliasCallback);
                    break;
                case CANCLE_SET_ALIAS_AND_TAG://删除别名
                    JPushInterface.setAlias(mContext, "",
                            cancleCallback);
                    break;

            }
        }
    };
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int responseCode, String alias, Set<String> tags) {
            String logs;
            switch (responseCode) {
                case 0:
                    logs = "Set tag and alias success极光推送别名设置成功";
                    Log.e("TAG", logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试";
                    // 1000 * 60 is 60000 ms; the retry runs the whole set again with the current
                    // userId.
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS_AND_TAG), 1000 * 60);
                    Log.e("TAG", logs);
                    break;

                default:
                    logs = "极光推送设置失败，Failed with errorCode = " + responseCode;
                    Log.e("TAG", logs);
            }

        }
    };
    /**
     * 删除别名
     */
    private final TagAliasCallback cancleCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int responseCode, String alias, Set<String> tags) {
            String logs;
            switch (responseCode) {
                case 0:
                    logs = "Set tag and alias success极光推送别名设置成功";
                    Log.e("TAG", logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试";
                    handler.sendMessageDelayed(handler.obtainMessage(CANCLE_SET_ALIAS_AND_TAG), 1000 * 60);
                    Log.e("TAG", logs);
                    break;

                default:
                    logs = "极光推送设置失败，Failed with errorCode = " + responseCode;
                    Log.e("TAG", logs);
            }

        }
    };

    public void setAlias(){
        userId = ShareUtils.getUserId();
        // Hyphens are stripped before the empty check, for example "ab-12-cd" becomes "ab12cd"; a
        // value made only of hyphens becomes empty and no alias is set.
        userId = userId.replace("-", "");
        if(StringUtils.isEmpty(userId))
            return;
        handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS_AND_TAG));
    }

    public void cancleAlias(){
        // Drops any pending set message, including a delayed retry, so a set cannot run after the
        // clear; pending clear retries are not removed.
        handler.removeMessages(MSG_SET_ALIAS_AND_TAG);
        handler.sendMessage(handler.obtainMessage(CANCLE_SET_ALIAS_AND_TAG));
    }
}

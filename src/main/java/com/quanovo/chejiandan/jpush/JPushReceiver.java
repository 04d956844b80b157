/*
 * Handles JPush broadcasts: onReceive dispatches on the intent action, logs most actions and does
 * real work only for received and opened notifications. For a received notification, notification
 * parses the extras JSON into a JpushBean and speaks the alert text through SystemTTS when the
 * message type maps to a voice code the user has stored. For an opened notification,
 * openNotification routes by the same type to a screen. For some types it builds a web URL from
 * the stored token and user id, and for type 108 it first asks the server for a sheet type. Shop
 * id, token, user id and voice settings are read from ShareUtils each time a broadcast is handled.
 */
package com.quanovo.chejiandan.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.LoginActivity;
import com.quanovo.chejiandan.activitys.message.MessageDetailsActivity;
import com.quanovo.chejiandan.activitys.parts_mall.message.PartsMallMessageActivity;
import com.quanovo.chejiandan.bean.JpushBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.quanovo.chejiandan.qwj.ui.operate.construct.ConstructListActivity;
import com.quanovo.chejiandan.qwj.ui.operate.construct.NewConstructListActivity;
import com.quanovo.chejiandan.qwj.ui.operate.form.DeductionActivity;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.TransferOrderDetailActivity;
import com.quanovo.chejiandan.qwj.ui.operate.reservation.OperateReservationOrderDetailsActivity;
import com.quanovo.chejiandan.qwj.ui.promotion.SalesPromotionWebActivity;
import com.quanovo.chejiandan.qwj.utils.SystemTTS;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The whole dispatch sits in one try block, so an exception from any branch, including the
        // synchronous parts of notification and openNotification, is logged here and the broadcast
        // ends without crashing the receiver.
        try {
            // Extras are read once and every branch below uses this bundle; on a handled action a
            // null bundle throws into the catch.
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundle);

            // Actions are compared against the JPush constants one by one; only notification
            // received and notification opened lead to further work, and the rest are only logged.
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // The id is only logged; notification reads the message, extras and alert from the
                // bundle itself.
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                notification(context, bundle);
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                // Opening a notification is the only path here that starts activities.
                openNotification(context, bundle);
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Log.d(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e("onReceiveException: ", e.getMessage());
        }

    }

    /**
     * 收到消息提示
     *
     * @param context
     * @param bundle
     */
    public void notification(Context context, Bundle bundle) {
        // The message, the extras JSON and the alert text are read, but past the log line only two
        // are used: extras decides whether to speak and alert is the text spoken.
        String msgtitle = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String alert = bundle.getString(JPushInterface.EXTRA_ALERT);
        Log.e("ceshi", "openNotification: " + extras + "\n " + msgtitle + "\nalert  " + alert);
        //and播放语音
        JpushBean jpushBean = new Gson().fromJson(extras, JpushBean.class);
        // The extras are parsed before this check, so malformed extras JSON throws even when
        // speech is off; an empty stored voice list means nothing is spoken for any type.
        String voiceMsg = ShareUtils.getVoiceMsg();
        if(StringUtils.isEmpty(voiceMsg)){
            return;
        }
        // Example: a stored value of "1,,4" becomes ["1", "4"]; a type 102 notification then
        // reaches case 102 below, finds "4" and is spoken, and a type 24 is spoken because "1" is
        // present.
        List<String> listVoice = stringToList(voiceMsg);
        boolean isPlay = false;
        // Each push type is gated by one voice code: 24 needs "1", 100 "2", 101 "3", 25/102/103
        // "4", 104/105 "5", 106/107 "6", 26 "7", 27 "8", 108 "9". Types with no case leave isPlay
        // false and are never spoken.
        switch (jpushBean.getType()) {
            case 24:
                if (listVoice.contains("1")) {
                    isPlay = true;
                }
                break;
            case 26://审验车

                if (listVoice.contains("7")) {
                    isPlay = true;
                }
                break;
            case 27://扣款
                if (listVoice.contains("8")) {
                    isPlay = true;
                }
                break;
            case 100:
                if (listVoice.contains("2")) {
                    isPlay = true;
                }
                break;
            case 101:
                if (listVoice.contains("3")) {
                    isPlay = true;
                }
                break;
            case 25:
            case 102:
            case 103:
                if (listVoice.contains("4")) {
                    isPlay = true;
                }
                break;
            case 104:
            case 105:
                if (listVoice.contains("5")) {
                    isPlay = true;
                }
                break;
            case 106://调货
            case 107://调货
                if (listVoice.contains("6")) {
                    isPlay = true;
                }
                break;
            case 108://欧品商城
                if (listVoice.contains("9")) {
                    isPlay = true;
                }
                break;

        }
        if (isPlay) {
            // The alert text from the bundle is what gets spoken, not the message or the extras.
            SystemTTS.getInstance(context).playText(alert);
        }
    }

    /**
     * Splits the comma-separated voice setting into codes and drops empty pieces; entries are not
     * trimmed, so "1, 4" yields "1" and " 4", and " 4" does not match "4" in notification. Empty
     * input returns an empty list.
     */
    public List<String> stringToList(String voiceMsg) {
        List<String> list = new ArrayList<>();
        if (StringUtils.isEmpty(voiceMsg))
            return list;
        String[] split = voiceMsg.split(",");
        for (int i = 0; i < split.length; i++) {
            if (!StringUtils.isEmpty(split[i])) {
                list.add(split[i]);
            }
        }
        return list;
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String title = bundle.getString(JPushInterface.EXTRA_TITLE);

        builder.setAutoCancel(true)
                .setContentText(message)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.app_icon);
        mNotificationManager.notify(2, builder.build());

    }


    /**
     * 通知跳转
     * {"type":1,"bizId":"b153fb85-f97d-4cdc-8b77-ce4a92aef31b"}
     *
     * @param context
     * @param bundle
     */
    private void openNotification(Context context, Bundle bundle) {

        // This check runs before the extras are parsed: with no stored shop id the user is sent to
        // LoginActivity and the notification's own target is ignored.
        if (StringUtils.isEmpty(ShareUtils.getShopId())) {//无shopid说明退出登录则直接跳转到登录界面
            ActivityUtils.startActivity(new Intent(context, LoginActivity.class));
            return;
        }

        // Stays null unless a case for types 1 to 13 sets it; those cases leave the switch and are
        // started at the end, while every other handled case starts its own activity and returns.
        Intent mIntent = null;
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.e("ceshi", "openNotification: " + extras);

        // The extras JSON is expected to look like the example above, with an integer type and a
        // bizId string; type selects the target screen and bizId is passed on for some targets.
        JpushBean jpushBean = new Gson().fromJson(extras, JpushBean.class);


        // A type with no case here leaves mIntent null, so tapping such a notification opens
        // nothing.
        switch (jpushBean.getType()) {
            // 以下类型构建消息详情页的 Intent，在 switch 之后启动
            case 1:
            case 2:
            case 3:
                mIntent = new Intent(context, MessageDetailsActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // flag is the only difference between these MessageDetailsActivity cases: types 1
                // to 3 give 1, 4 to 7 give 2, 8 to 11 give 3, 12 gives 4 and 13 gives 5.
                mIntent.putExtra("flag", 1);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                mIntent = new Intent(context, MessageDetailsActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.putExtra("flag", 2);
                break;
            case 8:
            case 9:
            case 10:
            case 11:
                mIntent = new Intent(context, MessageDetailsActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.putExtra("flag", 3);
                break;
            case 12:
                mIntent = new Intent(context, MessageDetailsActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.putExtra("flag", 4);
                break;
            case 13:
                mIntent = new Intent(context, MessageDetailsActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.putExtra("flag", 5);
                break;
            case 26://审验车
                mIntent = new Intent(context, OperateCheckDetailActivity.class);
                // id is written into the received bundle and putExtras copies that whole bundle,
                // so the detail screen gets the JPush extras along with id.
                bundle.putString("id", jpushBean.getBizId());
                mIntent.putExtras(bundle);
                ActivityUtils.startActivity(mIntent);
                return;
            case 27://扣款
                mIntent = new Intent(context, DeductionActivity.class);
                ActivityUtils.startActivity(mIntent);
                return;
            case 50:
            case 51:
            case 52:
            case 53:
                // Types 50 to 53 all open the parts mall message screen with the same flag 6 and
                // index 1; bizId is not passed on.
                mIntent = new Intent(context, PartsMallMessageActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.putExtra("flag", 6);
                mIntent.putExtra("index", 1);
                ActivityUtils.startActivity(mIntent);
                return;
            case 25:
            case 102:
            case 103:
                mIntent = new Intent(context, OperateReservationOrderDetailsActivity.class);
                // For these types bizId is stored under the key sheetId rather than the id key
                // used for types 26, 106 and 107.
                bundle.putString("sheetId", jpushBean.getBizId());

                mIntent.putExtras(bundle);
                ActivityUtils.startActivity(mIntent);
                return;
            case 24:
            case 100:
            case 101:
                // The stored workshop setting chooses between the two construct list screens;
                // bizId is not passed to either.
                if (ShareUtils.getISWorkShop()) {
                    mIntent = new Intent(context, NewConstructListActivity.class);
                } else {
                    mIntent = new Intent(context, ConstructListActivity.class);
                }
                ActivityUtils.startActivity(mIntent);
                return;
            case 107://调货
            case 106:
                mIntent = new Intent(context, TransferOrderDetailActivity.class);
                bundle.putString("id", jpushBean.getBizId());
                // type is put as the string "0" and is copied to the screen together with id and
                // the JPush extras.
                bundle.putString("type", "0");
                mIntent.putExtras(bundle);
                ActivityUtils.startActivity(mIntent);
                return;
            case 28:
                mIntent = new Intent(context, SalesPromotionWebActivity.class);
                // Example: with bizId abc the URL is guestWEbBaseUrl +
                // pages/europeOrder/eorderDetail?token=<stored token>&uid=<stored user
                // id>&quanxian=1&id=abc; the values are concatenated as they are, with no URL
                // encoding.
                mIntent.putExtra("webUrl", RetrofitUtil.guestWEbBaseUrl + "pages/europeOrder/eorderDetail?token=" + ShareUtils.getToken() + "&uid=" + ShareUtils.getUserId() + "&quanxian=1" + "&id=" + jpushBean.getBizId());
                ActivityUtils.startActivity(mIntent);
                return;
            case 108://欧品商城
                // Type 108 needs a server lookup before the page is known, so the work goes to a
                // new thread and this method returns at once; the screen opens only when the
                // request succeeds.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        queryMessageSheetType(jpushBean, context);

                    }
                }).start();
                return;
        }
        if (mIntent != null) {
            ActivityUtils.startActivity(mIntent);
        }


    }


    /**
     * 获取欧品类型
     *
     * @param context
     */
    private void queryMessageSheetType(JpushBean jpushBean, Context context) {
        // Sends bizId under the key BizID; the reply's sheet type selects which order page to
        // open, and that sheet type is also appended to the URL.
        Map<String, Object> params = new HashMap<>();
        params.put("BizID", jpushBean.getBizId());
        // Only onSuccess is overridden here, so any failure is handled by whatever BaseObserver
        // does with the context and true it is given.
        BaseObserver<JpushBean> objectBaseObserver = new BaseObserver<JpushBean>(context, true) {

            @Override
            public void onSuccess(JpushBean list) {
                Intent mIntent = new Intent(context, SalesPromotionWebActivity.class);
                String sheetType = list.getSheetType();
                String url = RetrofitUtil.guestWEbBaseUrl;
                // sheetType 1, 2 and 3 share the mall order page, 5 maps to the paint order page
                // and 6 to the activity order page; any other value leaves url as the bare base
                // URL.
                switch (sheetType) {
                    case "1":
                        url = url + "pages/myOrder/mallOrderDetail?token=";
                        break;
                    case "2":
                        url = url + "pages/myOrder/mallOrderDetail?token=";
                        break;
                    case "3":
                        url = url + "pages/myOrder/mallOrderDetail?token=";
                        break;
                    case "5":
                        url = url + "pages/myOrder/paintOrderDetail?token=";
                        break;
                    case "6":
                        url = url + "pages/myOrder/activityOrderDetail?token=";
                        break;
                }
                // Example: sheetType 5 and bizId abc give base +
                // pages/myOrder/paintOrderDetail?token=<token>&uid=<uid>&quanxian=1&id=abc&SheetType=5;
                // the id comes from the pushed jpushBean, not from the reply.
                mIntent.putExtra("webUrl", url + ShareUtils.getToken() + "&uid=" + ShareUtils.getUserId() + "&quanxian=1" + "&id=" + jpushBean.getBizId() + "&SheetType=" + sheetType);
                ActivityUtils.startActivity(mIntent);
            }


        };

        // The request subscribes on the io scheduler and delivers onSuccess on the Android main
        // thread, so the activity starts on the main thread even though this method runs on the
        // thread created in openNotification.
        RetrofitUtil.getInstance().getApiService().queryMessageSheetType(params)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }


}

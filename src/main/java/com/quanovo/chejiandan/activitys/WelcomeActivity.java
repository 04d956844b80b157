/*
 * Acts as the start-up router. After styling the status bar, it offers the notification settings
 * on first launch when notifications are off, then picks the next screen. goNext sends users with
 * no stored shop id to login. Otherwise setAvailable asks the server which modules are usable and
 * opens the module chooser or the parts mall, or clears the session and returns to login. Every
 * successful or failed query ends by finishing this activity.
 */
package com.quanovo.chejiandan.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.view.animation.Animation;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.ChangeModuleActivity;
import com.quanovo.chejiandan.activitys.parts_mall.mall.PartsMallMainActivity;
import com.quanovo.chejiandan.bean.AvailableBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.jpush.JpushSetTagAndAlias;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CleanDataUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyMessageDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WelcomeActivity extends BaseActivity {

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the status bar transparent, lets content draw beneath it and uses dark status
        // icons.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    protected void initData() {
        // Routing starts directly from initData; StartAnimationListener offers the same entry
        // point once an animation ends.
        checkPermission();
    }

    @Override
    protected void setListener() {

    }

    public void checkPermission() {

        // Only the first launch can show the notification prompt; later launches move on at once.
        if (!CommonUtils.isFirstLauch(this)) {
            goNext();
            return;
        }

        if (isNotificationEnabled(WelcomeActivity.this)) {
            goNext();
        } else {
            MyMessageDialog myMessageDialog = new MyMessageDialog(WelcomeActivity.this);
            myMessageDialog.setTitle("提示");
            myMessageDialog.setMessage("您未开通通知权限,将无法收到推送的消息,并且该提示仅有一次,确定去开通吗?");
            myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    // goNext is called before the settings page opens, so routing proceeds
                    // whatever the user then does in settings.
                    myMessageDialog.dismiss();
                    goNext();
                    gotoSet();
                }
            });
            myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    myMessageDialog.dismiss();
                    goNext();
                }
            });
            myMessageDialog.show();
        }
        // Runs on both first-launch branches right after the dialog is shown, not after the user
        // answers it.
        CommonUtils.changeLauch(this);
    }

    private boolean isNotificationEnabled(Context context) {
        boolean isOpened = false;
        try {
            // Any exception while querying counts as notifications being off, which leads to the
            // prompt.
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            isOpened = false;
        }
        return isOpened;
    }

    //调转系统通知设置页面
    private void gotoSet() {
        Intent intent = new Intent();
        // From Android 8.0 the notification settings page takes the package through the standard
        // extra. Versions 5.0 to 7.1 use the app_package and app_uid extras instead, and older
        // versions fall back to the app's details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0及以上
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //5.0-7.1
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", this.getPackageName());
            intent.putExtra("app_uid", this.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", this.getPackageName(), null));
        }
        // NEW_TASK starts the settings screen in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 100);
    }

    private void goNext() {
        // An empty stored shop id is treated as not logged in.
        if (StringUtils.isEmpty(ShareUtils.getShopId())) {
            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
            finish();
        } else {
            setAvailable();
        }
    }

    private void setAvailable() {
        final Observer<AvailableBean> observer =
                new BaseObserver<AvailableBean>(this, true) {
                    @Override
                    public void onSuccess(AvailableBean availableBean) {

                        // A module counts as usable only when both its enabled flag and its time
                        // flag are true. Big data also needs a non-empty stored web token.
                        boolean isAvailable1 = false;
                        boolean isAvailable2 = false;
                        boolean isHaveWeb = false;

                        //这个是判断 有没有授权
                        if (availableBean.isIsDms() && availableBean.isDmsTime()) {
                            isAvailable1 = true;
                        }
                        if (availableBean.isIsMarketing() && availableBean.isMarketingTime()) {
                            isAvailable2 = true;
                        }
                        if (availableBean.isIsBigDate() && !StringUtils.isEmpty(ShareUtils.getWebToken()) && availableBean.isBigDateTime()) {
                            isHaveWeb = true;
                        }

                        //大数据 DMS 营销 都没授权
                        if (!isAvailable2 && !isAvailable1 && !isHaveWeb) {
                            // With no usable module, a true isMallDisabled opens the parts mall. A
                            // false one clears stored user data and cache, closes every activity
                            // and returns to login.
                            if (availableBean.isMallDisabled()) {
                                Intent intent = new Intent(WelcomeActivity.this, PartsMallMainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ShareUtils.clearUserParts();
                                CleanDataUtils.clearAllCache(WelcomeActivity.this);
                                ActivityUtils.finishAllActivities();
                                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                                finish();
                            }

                        } else {
                            // Any one usable module is enough to open the module chooser.
                            Intent intent = new Intent(WelcomeActivity.this, ChangeModuleActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    }

                    //请求失败时跳转到模块选择页
                    @Override
                    protected void onFail(String err) {
                        // A failed query does not block the user: it goes to the module chooser,
                        // just as when a module is usable.
                        super.onFail(err);
                        Intent intent = new Intent(WelcomeActivity.this, ChangeModuleActivity.class);
                        startActivity(intent);
                        finish();
                    }
                };
        // The request runs on an IO thread, and its callbacks come back on the main thread, where
        // they start and finish activities.
        RetrofitUtil.getInstance().getApiService().queryAvailable()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Asks the user to sign in again. On confirm it cancels the push alias, clears stored user
     * data and cache, closes all activities and opens login; cancel only closes the dialog.
     */
    private void exitLogin() {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage("当前缺少部分更新文件,需要重新登录\n否则将影响您的使用");
        myMessageDialog.setYesOnclickListener("重新登录", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                new JpushSetTagAndAlias(WelcomeActivity.this).cancleAlias();

                finish();
                ShareUtils.clearUserParts();
                CleanDataUtils.clearAllCache(WelcomeActivity.this);
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
            }
        });
        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    /**
     * Animation callback whose end triggers the same notification check and routing as initData.
     */
    public class StartAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationEnd(Animation animation) {
            //动画结束后检查通知权限，然后做相应的跳转
            checkPermission();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {

        }
    }
}

/*
 * Runs the login screen in two modes, account/password or phone/verification code, switched by
 * isPhone and applied by loadView. All four input fields share MyTextWatcher, which refreshes the
 * clear and show-password icons and lets loadLoginView enable the login button only when both
 * fields of the active mode hold text. On start the screen may show the agreement dialog, then
 * asks the server for a newer version and can download the APK, with progress shown in
 * mProgressDialog. A login request is sent only once the agreement box is ticked; on success the
 * results are stored, and setAvailable asks which modules are open and routes to the parts mall or
 * the module chooser. onDestroy releases the login observer and stops the code countdown.
 */
package com.quanovo.chejiandan.activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quanovo.chejiandan.ChangeModuleActivity;
import com.quanovo.chejiandan.Config;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.mine.AboutContentActivity;
import com.quanovo.chejiandan.activitys.parts_mall.mall.PartsMallMainActivity;
import com.quanovo.chejiandan.application.BaseApplication;
import com.quanovo.chejiandan.bean.AvailableBean;
import com.quanovo.chejiandan.bean.LoginBean;
import com.quanovo.chejiandan.bean.NewVersionUpdateBean;
import com.quanovo.chejiandan.filedownload.DownloadFile;
import com.quanovo.chejiandan.filedownload.DownloadProgressHandler;
import com.quanovo.chejiandan.filedownload.RetrofitHelper;
import com.quanovo.chejiandan.httputils.ApiService;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.ui.BaseWebActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.LogInSaveDataUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyAppUpdateDialog;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.img_clear_account)
    ImageView imgClearAccount;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.img_look_password)
    ImageView imgLookPassword;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.phoneTxt)
    TextView phoneTxt;
    @BindView(R.id.checlView)
    CheckBox checlView;
    @BindView(R.id.codeTxt)
    TextView codeTxt;
    @BindView(R.id.tvLoginAboutPrivacyPolicy)
    TextView tvLoginAboutPrivacyPolicy;
    @BindView(R.id.tvLoginAboutServiceAgreement)
    TextView tvLoginAboutServiceAgreement;
    @BindView(R.id.accountLayout)
    LinearLayout accountLayout;
    @BindView(R.id.phoneEdt)
    EditText phoneEdt;
    @BindView(R.id.codeEd)
    EditText codeEd;
    @BindView(R.id.codeLayout)
    LinearLayout codeLayout;
    @BindView(R.id.layout_login_about_company)
    LinearLayout layoutLoginAboutCompany;
    @BindView(R.id.applyTxt)
    TextView applyTxt;
    /**
     * True while the password is shown as plain text; the eye icon toggles it and uses it to pick
     * the next input type.
     */
    private boolean looked; //是否可视

    /**
     * Reused by both agreement links; each click overwrites it with a fresh Intent before starting
     * it.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding happen before super.onCreate, so anything super.onCreate
        // triggers can already use the bound fields.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        // An "error" extra with non-empty text is shown in a text dialog; a missing or empty value
        // shows nothing.
        if (intent.hasExtra("error")) {
            String errorMessage = intent.getStringExtra("error");
            if (!StringUtils.isEmpty(errorMessage)) {
                showTextDialog(errorMessage);
            }
        }
    }

    @Override
    protected void initData() {
        // Both icons start hidden and are shown again only by MyTextWatcher once the account or
        // password field has text.
        imgClearAccount.setVisibility(View.GONE);
        imgLookPassword.setVisibility(View.GONE);
        // The first-launch flag is saved right after the agreement dialog is shown, so the dialog
        // does not reappear automatically while that flag stays saved; after that it appears only
        // from login when the box is unticked.
        if (ShareUtils.isFirstLauch()) {
            showHintDialog();
            ShareUtils.saveLauch(true);
        }

        loadView();

        // The update check runs only when Config.IS_SHELF_APP is false; the progress dialog is
        // created here because upDateApp later uses it without a null check.
        if (!Config.IS_SHELF_APP) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
            }
            // The dialog was just made to exist, so this check only skips the update when the
            // dialog is already showing.
            if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                //检查更新
                checkUpDate();
            }
        }
    }

    /**
     * 检查更新
     */
    private void checkUpDate() {
        // Compares the installed version code with the server's code; only a strictly greater
        // server code opens the update dialog. For example, installed 12 and server 13 prompts,
        // while server 12 does not.
        BaseObserver<NewVersionUpdateBean> observer = new BaseObserver<NewVersionUpdateBean>(LoginActivity.this, false) {
            @Override
            public void onSuccess(NewVersionUpdateBean appUpdateBean) {
                try {
                    if (CommonUtils.getAppVersionCode(LoginActivity.this) < appUpdateBean.getVersionUpdate().getCode()) {
                        //版本更新
                        upDate(appUpdateBean);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // If the app's own package info cannot be read, the check is dropped and no
                    // dialog appears.
                    e.printStackTrace();
                }
            }
        };
        // The request runs on the io scheduler and delivers its result on the main thread, because
        // onSuccess builds and shows a dialog.
        RetrofitUtil.getInstance().getApiService().queryNewVersion()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Holds the update dialog so upDateApp can dismiss it once the download begins.
     */
    private MyAppUpdateDialog myMessageDialog;

    private void upDate(NewVersionUpdateBean appUpdateBean) {
        myMessageDialog = new MyAppUpdateDialog(LoginActivity.this);
        myMessageDialog.setMessage(appUpdateBean.getVersionUpdate().getRemark());
        myMessageDialog.setTitle("检测到新版本");
        // When the server's necessary flag equals "1", setBtnNoGone(true) is applied; any other
        // value, such as "0", leaves the dialog as built.
        if (appUpdateBean.getVersionUpdate().getNecessary().equals("1")) {
            myMessageDialog.setBtnNoGone(true);
        }
        myMessageDialog.setYesOnclickListener("立即更新", new MyMessageDialog.onYesOnclickListener() {

            @Override
            public void onYesClick() {
                //创建文件夹权限
                new PermissionsMangerUtils(LoginActivity.this, "file", () -> {
                    // The download starts only from this callback, which is handed to
                    // PermissionsMangerUtils with the "file" type.
                    upDateApp(appUpdateBean);
                });
            }
        });
        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {

            @Override
            public void onNoClick() {
                myMessageDialog.cancel();
            }
        });
        // With setCancelable(false), the back key cannot close the dialog, so it closes only
        // through its buttons or through upDateApp.
        myMessageDialog.setCancelable(false);
        myMessageDialog.show();
    }

    /**
     * Created in initData when the update check is enabled, then reused by upDateApp and its
     * download callbacks.
     */
    public ProgressDialog mProgressDialog;

    private void upDateApp(NewVersionUpdateBean appUpdateBean) {
        // The APK is saved as the app name plus ".apk" in a "downloadApk" folder at the external
        // storage root; the folder is created first if it is absent.
        String updateDir = Environment.getExternalStorageDirectory() + File.separator + "downloadApk";
        FileUtils.createOrExistsDir(updateDir);//创建文件夹
        if (myMessageDialog != null) {
            myMessageDialog.dismiss();
        }
        // The dialog is reset to 0% and made non-cancelable, so the user waits until the download
        // finishes or fails.
        mProgressDialog.setMessage("正在下载新版本...0%");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        DownloadFile.downloadFile(
                RetrofitHelper.getInstance().getApiService(ApiService.class)
                        .queryDownloadFile(appUpdateBean.getVersionUpdate().getNewUrl()),
                updateDir, AppUtils.getAppName() + ".apk", new DownloadProgressHandler() {
                    @Override
                    public void onProgress(int progress, long total, long totalRead) {
                        // Rewrites the whole message on each progress report; for example,
                        // progress 42 gives "正在下载新版本...42%".
                        mProgressDialog.setMessage("正在下载新版本..." + progress + "%");
                    }

                    @Override
                    public void onCompleted(File file) {
                        LogUtils.i("下载apk文件成功");
                        mProgressDialog.dismiss();
                        // The installer receives the file through the provider authority built
                        // from the package name plus ".fileprovider".
                        AppUtils.installApp(file, getPackageName() + ".fileprovider");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("下载apk文件异常", e);
                        // A failed download only logs the error and closes the progress dialog.
                        mProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Swaps between the two input layouts; phoneTxt always names the other mode, so in phone mode
     * it reads as account/password login and the reverse. It ends by refreshing the login button
     * for the newly visible fields.
     */
    private void loadView() {
        //显示密码和验证码
        if (isPhone) {
            accountLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.VISIBLE);
            phoneTxt.setText("账号密码登录");
        } else {
            accountLayout.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.GONE);
            phoneTxt.setText("手机号验证码登录");

        }

        loadLoginView();
    }

    @Override
    protected void setListener() {
        //输入框监听,修改显示和登录按钮
        etAccount.addTextChangedListener(new MyTextWatcher());
        // One watcher type serves all four fields, since each change recomputes state from the
        // fields themselves rather than from the edited text.
        etPassword.addTextChangedListener(new MyTextWatcher());
        phoneEdt.addTextChangedListener(new MyTextWatcher());
        codeEd.addTextChangedListener(new MyTextWatcher());
        //清除账号
        imgClearAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The NoDoubleClickUtils check gates each click action here; a tap it reports as a
                // double click does nothing.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    etAccount.setText("");
                    imgClearAccount.setVisibility(View.GONE);
                }
            }
        });
        //查看密码
        imgLookPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Changing the input type switches between masked and visible password text.
                    // The cursor is put back at the end because changing the input type can move
                    // it, and the icon is swapped to match the new state.
                    if (looked == true) {
                        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        etPassword.setSelection(etPassword.getText().length());
                        looked = false;
                        imgLookPassword.setImageResource(R.mipmap.icon_login_biyan);
                    } else {
                        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        etPassword.setSelection(etPassword.getText().length());
                        looked = true;
                        imgLookPassword.setImageResource(R.mipmap.icon_login_open);
                    }
                }
            }
        });
        //立即登录
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    login();
                }
            }
        });
        //手机号验证码登录
        phoneTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Flips the mode and redraws; text already typed in either layout stays in its
                    // fields.
                    isPhone = !isPhone;
                    loadView();
                }
            }
        });
        //获取验证码
        codeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    reqCode();
                }
            }
        });
        //隐私政策和使用协议
        tvLoginAboutPrivacyPolicy.setOnClickListener((v) -> {
            mIntent = new Intent(LoginActivity.this, AboutContentActivity.class);
            mIntent.putExtra("type", 0);
            startActivity(mIntent);
        });

        tvLoginAboutServiceAgreement.setOnClickListener((v) -> {
            mIntent = new Intent(LoginActivity.this, AboutContentActivity.class);
            mIntent.putExtra("type", 1);
            startActivity(mIntent);
        });

        //隐藏关于我们
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {

                // A height of 0 means the soft keyboard is hidden, so the company block is shown;
                // any other height hides it to leave room for the inputs.
                if (height == 0) {
                    //隐藏键盘
                    layoutLoginAboutCompany.setVisibility(View.VISIBLE);
                } else {
                    //显示键盘
                    layoutLoginAboutCompany.setVisibility(View.GONE);
                }
            }
        });

        applyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    Intent intent = new Intent(LoginActivity.this, BaseWebActivity.class);
                    Bundle bundle = new Bundle();
                    // The shop type is "1" when the package name contains "quanovo.chejiandan" and
                    // "2" otherwise, giving for example Config.SERVER_URL +
                    // "#/home?home?shopType=1" for the apply page.
                    String shopType = BaseApplication.getInstance().getPackageName().contains("quanovo.chejiandan") ? "1" : "2";
                    bundle.putString("url", Config.SERVER_URL + "#/home" + "?home?shopType=" + shopType);
                    bundle.putString("title", "开店申请");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        //同意隐私协议
        checlView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking the box stores the agreement and initialises the SDKs; unticking does
                // nothing, so an earlier agreement stays saved.
                if (isChecked) {
                    ShareUtils.saveAgreement(true);
                    BaseApplication.getInstance().initSdk();
                }
            }
        });
    }

    private void showHintDialog() {
        // Shown on first launch, and again from login while the agreement box is unticked.
        MyMessageDialog dialog = new MyMessageDialog(context);
        dialog.setTitle("服务协议和隐私政策");
        dialog.setMessage("服务协议和隐私政策");
        dialog.setCancelable(false);
        dialog.setYesOnclickListener("我同意", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // If the box was unticked, setChecked also fires the checkbox listener, which
                // repeats the save and the initSdk call made on the next two lines.
                checlView.setChecked(true);
                ShareUtils.saveAgreement(true);
                BaseApplication.getInstance().initSdk();
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("不同意", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                // Declining saves false and leaves the box unticked, so every later login attempt
                // reopens this dialog.
                ShareUtils.saveAgreement(false);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * False means account/password mode; phoneTxt flips it, and loadView, loadLoginView and login
     * read it.
     */
    private boolean isPhone = false;

    /**
     * 获取验证码
     */
    public void reqCode() {
        String phone = phoneEdt.getText().toString();
        // Only empty input or input shorter than 11 characters is rejected; for example, a
        // 10-character entry is refused, while 11 or more characters are sent unchanged.
        if (StringUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);

        BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object object) {
                // The countdown starts only after the server confirms the code was sent, so a
                // failed request leaves the button usable.
                ToastUtils.showShort("验证码发送成功");
                //启动计数器
                startTimer();
            }
        };
        RetrofitUtil.getInstance().getApiService().phoneCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private CountDownTimer timer;

    /**
     * 时间倒计时
     */
    private void startTimer() {
        // Counts down 60 seconds in one-second steps. Each tick shows the whole seconds left (for
        // example, 45300 ms shows "45s后重新获取"), and the button stays unclickable until onFinish
        // restores it.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeTxt.setText(millisUntilFinished / 1000 + "s后重新获取");
                codeTxt.setTextColor(getResources().getColor(R.color.black999));
                codeTxt.setClickable(false);
            }

            @Override
            public void onFinish() {
                codeTxt.setText("获取验证码");
                codeTxt.setTextColor(getResources().getColor(R.color.app));
                codeTxt.setClickable(true);
                // The finished timer is cleared, so onDestroy has nothing left to cancel.
                timer.cancel();
                timer = null;
            }
        };
        timer.start();
    }

    /**
     * Kept in a field so onDestroy can release it.
     */
    private BaseObserver<LoginBean> loginBeanBaseObserver;

    private void login() {
        //非空判断
        Map<String, Object> map = new HashMap<>();
        // Fields are checked in order, and the first one that is empty after trimming stops the
        // login with a dialog. Values are sent trimmed, under "phone" and "code" or under
        // "accountName" and "passwordCipher".
        if (isPhone) {
            if (StringUtils.isEmpty(phoneEdt.getText().toString().trim())) {
                showTextDialog("请输入手机号");
                return;
            } else {
                map.put("phone", phoneEdt.getText().toString().trim());
            }
            if (StringUtils.isEmpty(codeEd.getText().toString().trim())) {
                showTextDialog("请输入验证码");
                return;
            } else {
                map.put("code", codeEd.getText().toString().trim());
            }
        } else {
            if (StringUtils.isEmpty(etAccount.getText().toString().trim())) {
                showTextDialog("请输入账号");
                return;
            } else {
                map.put("accountName", etAccount.getText().toString().trim());
            }
            if (StringUtils.isEmpty(etPassword.getText().toString().trim())) {
                showTextDialog("请输入密码");
                return;
            } else {
                map.put("passwordCipher", etPassword.getText().toString().trim());
            }
        }
        // The agreement check comes after field validation, so with an unticked box, filled fields
        // only reopen the agreement dialog and no request is sent.
        if (!checlView.isChecked()) {
            showHintDialog();
            return;
        }
        loginBeanBaseObserver = new BaseObserver<LoginBean>(this, true) {
            @Override
            public void onSuccess(LoginBean loginBean) {
                // The account field is saved in either mode; after a phone login, this is whatever
                // was left in the account field.
                ShareUtils.saveAccount(etAccount.getText().toString().trim());
                //是否签署app
                ShareUtils.saveIsSignApp(loginBean.getUserInfo().isSignApp());
                ShareUtils.saveMallState(loginBean.getUserInfo().getMallState());
                //保存数据
                new LogInSaveDataUtils(LoginActivity.this, loginBean);
                //设置数据
                setAvailable();

                // After the data is stored and setAvailable has started, the sign-in is reported
                // to the analytics agent with the stored user id and a login event is sent.
                MobclickAgent.onProfileSignIn(ShareUtils.getUserId());
                CommonUtils.sendEnevt(LoginActivity.this, "android_event_login");
            }
        };
        //手机号验证码登录或账号密码登录
        if (isPhone) {
            // Both modes share one observer, so success handling is the same and only the endpoint
            // differs.
            RetrofitUtil.getInstance().getApiService().phoneLogin(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loginBeanBaseObserver);
        } else {
            RetrofitUtil.getInstance().getApiService().login(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loginBeanBaseObserver);
        }
    }

    /**
     * Asks the server which modules this account may use and picks the next screen from the
     * answer; it runs after the save step and reads the web token from ShareUtils.
     */
    private void setAvailable() {
        BaseObserver<AvailableBean> observer = new BaseObserver<AvailableBean>(LoginActivity.this, true) {
            @Override
            public void onSuccess(AvailableBean availableBean) {
                int isDms = 0;//判断是否显示开单模块
                int isClemency = 0;//判断是否显示营销模块
                int isBigScreen = 0;//判断是否显示大屏监控
                // Each module counts only when it is enabled and its time flag is true; the
                // big-screen module also needs a non-empty web token. For example, isIsDms true
                // with isDmsTime false leaves isDms at 0.
                if (availableBean.isIsDms()) {
                    if (availableBean.isDmsTime()) {
                        isDms = 1;
                    }
                }
                if (availableBean.isIsMarketing()) {
                    if (availableBean.isMarketingTime()) {
                        isClemency = 1;
                    }
                }
                if (availableBean.isIsBigDate()) {
                    if (!StringUtils.isEmpty(ShareUtils.getWebToken())) {
                        if (availableBean.isBigDateTime()) {
                            isBigScreen = 1;
                        }
                    }
                }
                // With no module counted, a true isMallDisabled opens the parts mall, while false
                // shows a not-opened message and stays on login. Any counted module opens
                // ChangeModuleActivity, and both navigations finish this screen.
                if (isDms == 0 && isClemency == 0 && isBigScreen == 0) {
                    //判断是否显示商城
                    if (availableBean.isMallDisabled()) {
                        Intent intent = new Intent(LoginActivity.this, PartsMallMainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        showTextDialog("您尚未开通该模块，如需开通，请联系您的销售经理");
                    }
                } else {
                    Intent intent = new Intent(LoginActivity.this, ChangeModuleActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryAvailable()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 登录按钮
     */
    private void loadLoginView() {
        // Enables the button and uses the active background only when both fields of the current
        // mode hold non-blank text; for example, a code of "  " trims to empty and keeps the
        // button disabled. Phone length is not checked here.
        if (isPhone) {
            String phone = phoneEdt.getText().toString().trim();
            String pwd = codeEd.getText().toString().trim();
            if (phone.length() > 0 && pwd.length() > 0) {
                tvLogin.setClickable(true);
                tvLogin.setBackground(getResources().getDrawable(R.drawable.layout_login_bg_per));
            } else {
                tvLogin.setClickable(false);
                tvLogin.setBackground(getResources().getDrawable(R.drawable.layout_login_bg_nor));
            }
        } else {
            String username = etAccount.getText().toString().trim();
            String pwd = etPassword.getText().toString().trim();
            if (username.length() > 0 && pwd.length() > 0) {
                tvLogin.setClickable(true);
                tvLogin.setBackground(getResources().getDrawable(R.drawable.layout_login_bg_per));
            } else {
                tvLogin.setClickable(false);
                tvLogin.setBackground(getResources().getDrawable(R.drawable.layout_login_bg_nor));
            }
        }
    }

    /**
     * Shared by all four inputs; only onTextChanged does any work.
     */
    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //判断输入框是否有内容,修改两端icon显示
            String username = etAccount.getText().toString().trim();
            // Icon visibility follows the account and password fields whichever field changed, so
            // typing in phone mode leaves both icons as they were.
            String password = etPassword.getText().toString().trim();
            if (username.length() > 0) {
                imgClearAccount.setVisibility(View.VISIBLE);
            } else {
                imgClearAccount.setVisibility(View.GONE);
            }
            if (password.length() > 0) {
                imgLookPassword.setVisibility(View.VISIBLE);
            } else {
                imgLookPassword.setVisibility(View.GONE);
            }
            loadLoginView();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    protected void onDestroy() {
        // Releases the pending login observer and stops a running countdown, so neither touches
        // this activity after it is gone.
        super.onDestroy();
        if (loginBeanBaseObserver != null) {
            loginBeanBaseObserver.destroy();
        }
        if (timer != null) {
            timer.cancel();
        }
    }
}

/*
 * Hosts the parts-mall tab screen: it builds the bottom tabs, swaps fragments in one container,
 * turns scanner key presses into goods lookups, and checks for app updates. Intent extras set the
 * starting tab and a reduced mode, and initData then builds the tabs from them. Tab taps and
 * String events on EventBus both go through setClick, which records the shown index in a static
 * field that the key handler reads. Each onResume asks the server for the newest version when no
 * dialog is showing; a newer version code opens a prompt, and accepting it downloads the APK,
 * checks its signature against the installed app, and starts the install.
 */
package com.quanovo.chejiandan.activitys.parts_mall.mall;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseFragmentActivity;
import com.quanovo.chejiandan.bean.MyTab;
import com.quanovo.chejiandan.bean.NewVersionUpdateBean;
import com.quanovo.chejiandan.filedownload.DownloadFile;
import com.quanovo.chejiandan.filedownload.DownloadProgressHandler;
import com.quanovo.chejiandan.filedownload.RetrofitHelper;
import com.quanovo.chejiandan.fragments.parts_mall.HomeFragment;
import com.quanovo.chejiandan.fragments.parts_mall.MallFragment;
import com.quanovo.chejiandan.fragments.parts_mall.MineFragment;
import com.quanovo.chejiandan.fragments.parts_mall.PartsMallOrderFragment;
import com.quanovo.chejiandan.fragments.parts_mall.ShoppingCartFragment;
import com.quanovo.chejiandan.httputils.ApiService;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.utils.ScannerKeyEventHelper;
import com.quanovo.chejiandan.utils.AppUtil;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.utils.appInfo.AppInfoUtils;
import com.quanovo.chejiandan.views.MyAppUpdateDialog;
import com.quanovo.chejiandan.views.MyMessageDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartsMallMainActivity extends BaseFragmentActivity implements ScannerKeyEventHelper.OnScanSuccessListener {

  FrameLayout contentFrame;
  CommonTabLayout commonTabLayout;

  private ArrayList<CustomTabEntity> CustomTabList;

  // 首页
  private HomeFragment mHomeFragment;
  // 商城
  private MallFragment mMallFragment;
  // 购物车
  private ShoppingCartFragment mShoppingCartFragment;
  // 我的
  private MineFragment mMineFragment;
  // 订单
  private PartsMallOrderFragment mPartsMallOrderFragment;


  /**
   * Index passed to setClick when the tabs are first built; it comes from the "index" extra and
   * defaults to 0.
   */
  private int mIndex = 0;
  /**
   * When true, only one tab is built and the first fragment shown is forced to index 1.
   */
  private boolean manageData = false;
  private Intent mIntent;

  /**
   * Static, so it is shared by all instances; it holds the index of the fragment last shown and
   * gates scanner input in dispatchKeyEvent.
   */
  public static int isMallShowIndex;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The content view is bound and the scanner helper built before super.onCreate, so both fields
    // are set before any code reached through the base onCreate runs.
    setContentView(R.layout.activity_parts_mall_main);
    ButterKnife.bind(this);
    // 扫描枪扫码
    scannerKeyEventHelper = new ScannerKeyEventHelper(this);

    super.onCreate(savedInstanceState);
    // EventBus rejects a second registration of the same subscriber, so the check keeps re-entry
    // from throwing.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

  }

  @Override
  protected void getExtras() {
    mIntent = getIntent();
    mIndex = mIntent.getIntExtra("index", 0);
    manageData = mIntent.getBooleanExtra("manageData", false);
  }

  @Override
  protected void setListener() {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // The progress dialog is made once and reused by every later download.
    if (mProgressDialog == null) {
      mProgressDialog = new ProgressDialog(this);
    }
    // An update check runs only when neither the download progress nor the update prompt is
    // visible, so returning to the screen with a prompt open does not stack another request and
    // dialog.
    if (mProgressDialog != null && !mProgressDialog.isShowing()
        && (myMessageDialog == null || !myMessageDialog.isShowing())) {
      checkUpDate();
    }
  }

  @Override
  protected void initData() {
    CustomTabList = new ArrayList<>();
    /**
     * 设置导航及内容
     */
    setCommonTabData();

    //删除app缓存文件
    if (FileUtils.isFileExists(APP_INSTALL_PATH) && AppInfoUtils.getApkFileInfo(this, APP_INSTALL_PATH) != null) {
      // A cached APK whose version code equals the installed one has already been installed, so
      // the whole download folder is emptied.
      if (AppInfoUtils.getApkFileInfo(this, APP_INSTALL_PATH).getAppVersionCode() == AppUtils.getAppVersionCode()) {
        FileUtils.deleteAllInDir(DOWNLOAD_APK_PATH);
      }
    }
  }

  /**
   * 设置导航及内容
   */
  private void setCommonTabData() {
    // Normal mode builds four tabs at positions 0 to 3; reduced mode builds a single tab at
    // position 0.
    if (!manageData) {
      CustomTabList.add(new MyTab("首页", R.mipmap.nav_home_pre, R.mipmap.nav_home_nor));
      CustomTabList.add(new MyTab("查适配", R.mipmap.table_icon_car_blue, R.mipmap.table_icon_car));
      CustomTabList.add(new MyTab("购物车", R.mipmap.nav_cart_pre, R.mipmap.nav_cart_nor));
      CustomTabList.add(new MyTab("我的", R.mipmap.nav_my_pre, R.mipmap.nav_my_nor));
    } else {
      CustomTabList.add(new MyTab("查适配", R.mipmap.table_icon_cart_pre, R.mipmap.table_icon_cart_nor));
    }
    commonTabLayout.setTabData(CustomTabList);

    if (manageData) {
      mIndex = 1;
    }

    // In reduced mode mIndex is 1, so setClick(1) shows the home fragment while the tab bar
    // selects position 0, its only tab.
    setClick(mIndex);
    //设置默认显示第几个fragment
    commonTabLayout.setCurrentTab(manageData ? 0 : mIndex);

    commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        // Tab positions go straight to setClick, so position 2 shows the shopping cart.
        setClick(position);
      }

      @Override
      public void onTabReselect(int position) {

      }
    });
  }

  /**
   * Hides every fragment already created, then adds the chosen one on first use or shows it again,
   * so each fragment is created once and keeps its state across tab changes. Indices 1 and 3 also
   * restyle the status bar; 0 and 2 keep whatever style was set last. An index outside 0 to 3
   * leaves every fragment hidden.
   */
  private void setClick(int index) {
    isMallShowIndex = index;
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction transaction = fm.beginTransaction();

    hideFragment(transaction);
    switch (index) {
      case 0:// 商城
        if (mMallFragment == null) {
          mMallFragment = new MallFragment();
          transaction.add(R.id.content_frame, mMallFragment);
        } else {
          transaction.show(mMallFragment);
        }
        break;
      case 1:// 首页
        if (mHomeFragment == null) {
          mHomeFragment = new HomeFragment();
          transaction.add(R.id.content_frame, mHomeFragment);
        } else {
          transaction.show(mHomeFragment);
        }
        // Home uses a white status bar with content laid out below it.
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .fitsSystemWindows(true)
            .autoDarkModeEnable(true)
            .statusBarColor(R.color.white)
            .init();
        break;
      case 2:// 购物车
        if (mShoppingCartFragment == null) {
          mShoppingCartFragment = new ShoppingCartFragment();
          transaction.add(R.id.content_frame, mShoppingCartFragment);
        } else {
          transaction.show(mShoppingCartFragment);
        }
        break;
      case 3:// 我的
        if (mMineFragment == null) {
          mMineFragment = new MineFragment();
          transaction.add(R.id.content_frame, mMineFragment);
        } else {
          transaction.show(mMineFragment);
        }
        // Mine uses a transparent status bar with content drawn under it.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .keyboardEnable(false)
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .init();
        break;



      default:
        break;
    }
    transaction.commit();
  }

  private void hideFragment(FragmentTransaction transaction) {
    // Only fragments that exist are hidden, since hiding null would fail inside the transaction.
    if (mHomeFragment != null) {
      transaction.hide(mHomeFragment);
    }
    if (mMallFragment != null) {
      transaction.hide(mMallFragment);
    }
    if (mShoppingCartFragment != null) {
      transaction.hide(mShoppingCartFragment);
    }
    if (mMineFragment != null) {
      transaction.hide(mMineFragment);
    }
  }

  /**
   * 检查更新
   */
  private void checkUpDate() {
    mUpdateBeanBaseObserver = new BaseObserver<NewVersionUpdateBean>(this, false) {
      @Override
      public void onSuccess(final NewVersionUpdateBean appUpdateBean) {
        // Resets the install path each time a version answer arrives, using the current app name.
        APP_INSTALL_PATH = DOWNLOAD_APK_PATH + "/" + AppUtils.getAppName() + ".apk";

        int currentAppVersionCode = 0;
        try {
          currentAppVersionCode = AppUtil.getAppVersionCode(PartsMallMainActivity.this);
          // Only a strictly greater server code opens the prompt; for example installed 12 and
          // server 13 prompts, while 13 and 13 does not.
          if (currentAppVersionCode < appUpdateBean.getVersionUpdate().getCode()) {
            upDate(appUpdateBean);
          }
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
        }
      }
    };

    // The request runs on an IO thread and results come back on the main thread, where the dialog
    // can be shown.
    RetrofitUtil.getInstance().getApiService().queryNewVersion()
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mUpdateBeanBaseObserver);
  }

  //升级
  private MyAppUpdateDialog myMessageDialog;

  private void upDate(final NewVersionUpdateBean appUpdateBean) {
    myMessageDialog = new MyAppUpdateDialog(this);
    myMessageDialog.setMessage(appUpdateBean.getVersionUpdate().getRemark());
    myMessageDialog.setTitle("检测到新版本");

    // 0：非必须更新    //1：必须更新
    if (appUpdateBean.getVersionUpdate().getNecessary().equals("1")) {
      myMessageDialog.setBtnNoGone(true);
    }

    myMessageDialog.setYesOnclickListener("立即更新", new MyMessageDialog.onYesOnclickListener() {
      @Override
      public void onYesClick() {
        // 下载更新apk文件
        new PermissionsMangerUtils(PartsMallMainActivity.this, "file", () -> upDateApp(appUpdateBean));
      }
    });
    myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
      @Override
      public void onNoClick() {
        // 对话框消失
        myMessageDialog.cancel();
      }
    });
    myMessageDialog.setCancelable(false);
    myMessageDialog.show();
  }

  private void upDateApp(NewVersionUpdateBean appUpdateBean) {
    FileUtils.createOrExistsDir(DOWNLOAD_APK_PATH);
    if (myMessageDialog != null) {
      myMessageDialog.dismiss();
    }
    // The message starts at 0% and is rewritten on every progress callback.
    mProgressDialog.setMessage("正在下载新版本...0%");
    //不可取消
    mProgressDialog.setCancelable(false);
    //点击屏幕或物理返回键，ProgressDialog不消失
    mProgressDialog.setCanceledOnTouchOutside(false);
    mProgressDialog.show();
    DownloadProgressHandler handler = new DownloadProgressHandler() {
      @Override
      public void onProgress(int progress, long bytesRead, long contentLength) {
        mProgressDialog.setMessage("正在下载新版本..." + progress + "%");
      }

      @Override
      public void onCompleted(File file) {
        LogUtils.i("下载apk文件成功");
        mProgressDialog.dismiss();//成功
        // A downloaded file whose signature does not match the installed app is deleted and never
        // offered for install.
        if (!matchesInstalledSignature(file)) {
          LogUtils.e("下载apk文件签名校验失败");
          FileUtils.delete(file);
          return;
        }
        // The authority must match a FileProvider declared for this package, or the file cannot be
        // handed to the installer.
        AppUtils.installApp(PartsMallMainActivity.this, file, getPackageName() + ".fileprovider", 0);
      }

      @Override
      public void onError(Throwable e) {
        LogUtils.e("下载apk文件异常", e);
        mProgressDialog.dismiss();
      }
    };

    DownloadFile.downloadFile(RetrofitHelper.getInstance().getApiService(ApiService.class).queryDownloadFile(appUpdateBean.getVersionUpdate().getNewUrl()), DOWNLOAD_APK_PATH, AppUtils.getAppName() + ".apk", handler);
  }

  /**
   * Returns true only when the file exists, parses as an APK of this same package, and has a
   * non-empty signature array equal element by element, in order, to the installed app's array. A
   * missing file, another package name, an empty array or a failed lookup of this app's own info
   * all give false.
   */
  private boolean matchesInstalledSignature(File file) {
    if (file == null || !file.exists()) {
      return false;
    }
    PackageManager pm = getPackageManager();
    PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
    if (archive == null || !getPackageName().equals(archive.packageName)) {
      return false;
    }
    try {
      PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
      return archive.signatures != null && archive.signatures.length > 0
          && installed.signatures != null
          && Arrays.equals(archive.signatures, installed.signatures);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void setEvent(String tag) {
    // The tag must be an integer string, or parseInt throws; for example "2" shows the shopping
    // cart and then selects tab 2.
    setClick(Integer.parseInt(tag));
    commonTabLayout.setCurrentTab(isMallShowIndex);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }


  /**
   * 扫描枪扫码
   */
  public ScannerKeyEventHelper scannerKeyEventHelper;

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // Only key-down events are passed to the scanner, and only while index 0 is shown; all events
    // still reach super, so normal key handling goes on.
    if (event.getAction() == KeyEvent.ACTION_DOWN && isMallShowIndex == 0) {
      //扫描枪扫码
      scannerKeyEventHelper.analysisKeyEvent(event);
    }
    return super.dispatchKeyEvent(event);
  }


  @Override
  public void onScanSuccess(String barCode) {
    // An empty scan result opens nothing.
    if (StringUtils.isEmpty(barCode)) {
      return;
    }
    // The code is passed under "barCode" to the goods query screen.
    Intent intent = new Intent(this, PartsMallGoodsQueryActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("barCode", barCode);
    intent.putExtras(bundle);
    startActivity(intent);
  }



  //应用升级;
  ProgressDialog mProgressDialog;
  private BaseObserver<NewVersionUpdateBean> mUpdateBeanBaseObserver;

  /**
   * Built when the instance is created, under external storage root in a folder named downloadApk.
   */
  public final String DOWNLOAD_APK_PATH = Environment.getExternalStorageDirectory() + File.separator + "downloadApk";
  private String APP_INSTALL_PATH = DOWNLOAD_APK_PATH + "/" + AppUtils.getAppName() + ".apk";
}

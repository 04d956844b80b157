package com.quanovo.chejiandan.activitys;

/**
 * 带 Fragment 的页面基类, 流程同 BaseActivity
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}

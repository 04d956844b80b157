/*
 * Empty subclass of JPush's JCommonService; all behavior is inherited.
 */
package com.quanovo.chejiandan.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}

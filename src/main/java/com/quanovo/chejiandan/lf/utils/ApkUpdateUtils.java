/*
 * Shows the update dialog for the given context, filled with the version details from the entity.
 */
package com.quanovo.chejiandan.lf.utils;

import android.content.Context;

import com.quanovo.chejiandan.bean.NewVersionUpdateBean;

public class ApkUpdateUtils {
    public static void updateVersion(NewVersionUpdateBean entity, Context mContext){
        UpdateDialog dialog = UpdateDialog.newInstance(mContext);
        dialog.setUpdateEntity(entity);
        dialog.show();
    }
}

package com.quanovo.chejiandan.httputils;

import android.content.Context;

/**
 * Observer of an ERP server call; the same callbacks as BaseObserver.
 */
public abstract class ErpBaseObserver<T> extends BaseObserver<T> {

    public ErpBaseObserver(Context context, boolean showLoading) {
        super(context, showLoading);
    }
}

package com.quanovo.chejiandan.httputils_data;

import android.content.Context;

/**
 * Observer used by the presenters; the same callbacks as httputils.BaseObserver, failures end in
 * onFailure.
 */
public abstract class BaseObserver<T> extends com.quanovo.chejiandan.httputils.BaseObserver<T> {

    public BaseObserver(Context context, boolean showLoading) {
        super(context, showLoading);
    }
}

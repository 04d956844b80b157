package com.quanovo.chejiandan.qwj.base;

/**
 * A screen fed by a presenter: each result or failure comes with the tag of the request.
 */
public interface ILoadView {

    void loadData(Object data, String tag);

    void loadFail(String msg, String tag);
}

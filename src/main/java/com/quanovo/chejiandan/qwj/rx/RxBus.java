/*
 * Static bus for Notice objects: post feeds one PublishSubject serialized for calls from several
 * threads, and toObservable subscribers see only notices posted after they subscribe.
 */
package com.quanovo.chejiandan.qwj.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 基类 post(Notice) 发出、dealRxbus(Notice) 接收的消息总线
 */
public class RxBus {

    private static final Subject<Notice> BUS = PublishSubject.<Notice>create().toSerialized();

    public static void post(Notice notice) {
        BUS.onNext(notice);
    }

    public static Observable<Notice> toObservable() {
        return BUS;
    }
}

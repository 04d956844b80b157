/*
 * Shows a small popup hint near a given layout and closes it when the user taps the acknowledge
 * button or when a short timer runs out. An RxJava interval drives the timer, delivers on the main
 * thread, and is disposed once it has closed the popup.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 商城规则提示弹窗
 */
public class MallRulesHintDialog {
    private PopupWindow popupWindow;
    private Disposable disposable;


    public MallRulesHintDialog(Context context, LinearLayout view) {
        init(context, view);
    }

    private void init(Context context, LinearLayout view) {
        View contentView = View.inflate(context, R.layout.dialog_mall_rules_hint, null);
        // The width is fixed to the text_150dp dimension, and the height wraps the content.
        int width = context.getResources().getDimensionPixelOffset(R.dimen.text_150dp);
        popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);

        contentView.findViewById(R.id.txt_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // The popup is not focusable and ignores outside touches, so the screen below keeps taking
        // input and only the button or the timer closes the hint.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        contentView.measure(0, 0);

        //获取控件的显示位置
        int[] location = new int[2];
        // Reads the anchor's position on screen; only its vertical coordinate is used below.
        view.getLocationOnScreen(location);

        int immediatelyAdd = context.getResources().getDimensionPixelOffset(R.dimen.text_45dp);

        // x is three eighths of the screen width, with the division done first; for example,
        // 1080/8=135, and 135×3=405. y is the anchor's top on screen plus the text_45dp offset.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, ScreenUtils.getScreenWidth() / 8 * 3, location[1] + immediatelyAdd);


        //显示后开始计时，3秒后自动关闭
        if (popupWindow.isShowing()) {
            startTimer();
        }
    }


    private void startTimer() {
        // Emits 0, 1 and 2 at 0, 1 and 2 seconds, and map turns them into 1, 2 and 3. The value 3
        // therefore arrives two seconds after showing and closes the popup.
        disposable = Observable.intervalRange(0, 3, 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return aLong + 1;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (aLong == 3) {
                            popupWindow.dismiss();
                            startDismiss();
                        }
                    }
                });
    }

    private void startDismiss() {
        // Releases the interval subscription; the last value has already been emitted, so nothing
        // further arrives.
        disposable.dispose();
    }
}

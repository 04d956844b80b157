/*
 * Provides a draggable image button showing the car_icon_add image. It moves within the activity's
 * visible window area and snaps left or right on release. Gestures that stay within 5 dp of their
 * start point on both axes become a call to performClick, so click listeners still work. DOWN
 * stores the finger-to-view offset, MOVE applies it with clamping, and UP decides between snapping
 * and clicking. The context must be an Activity, because the visible frame comes from its window.
 */
package com.quanovo.chejiandan.views.button;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.quanovo.chejiandan.R;

/**
 * 可拖动的浮动按钮组件类
 */
public class DraggableFloatingShopButton extends AppCompatImageView {
    private int screenWidth;    // 屏幕宽度
    private int screenHeight;   // 屏幕高度
    /**
     * CLICK_THRESHOLD_DP converted to pixels once in init; at a density of 2 it is 10 px.
     */
    private int clickThresholdPx; // 点击判定阈值（像素）
    // 成员变量
    private float dX, dY;
    private boolean isDragging = false;
    private float initialTouchX, initialTouchY;
    // 常量
    private final int CLICK_THRESHOLD_DP = 5; // 点击判定阈值（dp）
    private final int SNAP_ANIM_DURATION = 200; // 贴边动画时长
    // 构造函数
    public DraggableFloatingShopButton(Context context) {
        super(context);
        init();
    }

    public DraggableFloatingShopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // 初始化方法
    private void init() {
        // 获取屏幕尺寸
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        // 转换dp阈值
        clickThresholdPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, CLICK_THRESHOLD_DP,
                getResources().getDisplayMetrics()
        );
        setImageResource(R.mipmap.car_icon_add);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        setClickable(true);
    }

    // 触摸事件处理
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fetched on each event, so the bounds used for clamping and snapping match the current
        // frame.
        Rect visibleArea = getVisibleArea(); // 获取可视区域

        // Only DOWN, MOVE and UP are consumed here; anything else, including CANCEL, falls through
        // to super without snapping.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleActionDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                handleActionMove(event, visibleArea); // 传入可视区域
                return true;
            case MotionEvent.ACTION_UP:
                handleActionUp(visibleArea); // 传入可视区域
                return true;
        }
        return super.onTouchEvent(event);
    }

    // 获取可视区域（排除状态栏）
    private Rect getVisibleArea() {
        Rect visibleFrame = new Rect();
        ((Activity) getContext()).getWindow()
                .getDecorView()
                .getWindowVisibleDisplayFrame(visibleFrame);
        return visibleFrame;
    }

    // 处理ACTION_DOWN事件
    private void handleActionDown(MotionEvent event) {
        initialTouchX = event.getRawX();
        initialTouchY = event.getRawY();
        // Both offsets are fixed for the whole gesture and are only recomputed on the next DOWN.
        dX = getX() - event.getRawX();
        dY = getY() - event.getRawY();
        isDragging = false;
    }

    // 处理ACTION_MOVE事件
    private void handleActionMove(MotionEvent event, Rect visibleArea) {
        // 计算移动距离（用于点击判定）
        float dx = Math.abs(event.getRawX() - initialTouchX);
        float dy = Math.abs(event.getRawY() - initialTouchY);

        // 超过阈值判定为拖动
        if (dx > clickThresholdPx || dy > clickThresholdPx) {
            isDragging = true;
        }

        // 计算新坐标（带边界限制）
        float newX = event.getRawX() + dX;
        float newY = event.getRawY() + dY;

        // 限制X坐标在屏幕左右边界内
        newX = Math.max(0, Math.min(newX,
                visibleArea.right - getWidth()));

        // 限制Y坐标避开状态栏
        newY = Math.max(visibleArea.top,
                Math.min(newY, visibleArea.bottom - getHeight()));

        // 应用新坐标（带即时动画）
        animate()
                .x(newX)
                .y(newY)
                .setDuration(0) // 瞬时移动
                .start();
    }

    // 处理ACTION_UP事件
    private void handleActionUp(Rect visibleArea) {
        // A gesture that never passed the threshold is delivered as a click instead of a snap.
        if (isDragging) {
            snapToEdge(visibleArea); // 拖动时执行贴边
        } else {
            // 触发点击回调
            performClick();
        }
        isDragging = false;
    }

    // 贴边逻辑方法
    private void snapToEdge(Rect visibleArea) {
        // Example: visible width 720 gives a split at 360; x 100 and width 120 put the centre at
        // 160, so the view snaps to 0, while x 400 gives 460 and snaps to 600.
        float targetX = getX() + getWidth()/2f < visibleArea.width()/2f ?
                0f : // 吸左侧
                visibleArea.right - getWidth(); // 吸右侧

        // 执行平滑动画
        animate()
                .x(targetX)
                .setDuration(SNAP_ANIM_DURATION)
                .start();
    }

    // 点击事件触发方法
    @Override
    public boolean performClick() {
        // The click is dispatched through super, and true is always returned.
        super.performClick(); // 必须调用父类方法
        return true;
    }
}

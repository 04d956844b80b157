/*
 * Records finger strokes into one Path and draws it over a solid panel color. Touch events extend
 * the path, and each event triggers a redraw. hasDrawn marks that a stroke has been made;
 * getBitmap checks it and returns null until then. redo empties the path and clears the flag. The
 * paint settings can be changed at any time and apply to the whole path on the next draw.
 */
package com.quanovo.chejiandan.activitys.operate.sign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板：手指划过处画线；getBitmap 返回签名图，未签时为 null；redo 清空重签。
 */
public class HandwritingBoardView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * All strokes share this one Path, so changing pen color or size restyles every existing
     * stroke, not only new ones.
     */
    private Path path = new Path();
    private int panelColor = Color.WHITE;
    /**
     * hasDrawn is set only on move or up events. A down alone leaves it false, so a touch that is
     * interrupted before either arrives produces no bitmap.
     */
    private boolean hasDrawn;
    private float lastX;
    private float lastY;

    public HandwritingBoardView(Context context) {
        this(context, null);
    }

    public HandwritingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(5);
    }

    public void setPenSize(float size) {
        paint.setStrokeWidth(size);
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    /**
     * 画板底色
     */
    public void setPanelColor(int color) {
        panelColor = color;
        invalidate();
    }

    /**
     * 清空
     */
    public void redo() {
        path.reset();
        hasDrawn = false;
        invalidate();
    }

    /**
     * 当前签名图；还没写过返回 null
     */
    public Bitmap getBitmap() {
        // A view that is not laid out has zero width or height, and Bitmap.createBitmap would
        // reject those sizes, so it returns null here as well.
        if (!hasDrawn || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // The full view draw is rendered, so the bitmap includes the panel color background, not
        // just the strokes on transparency.
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(panelColor);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // lastX and lastY are the control point, and the midpoint to the current touch is
                // the end point. For example, last (10,10) and now (20,30) curve to (15,20), which
                // smooths the stroke between events.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                hasDrawn = true;
                break;
            case MotionEvent.ACTION_UP:
                // The final straight segment runs to the lift point, so a tap with no movement
                // still leaves a dot and counts as drawn.
                path.lineTo(x, y);
                hasDrawn = true;
                break;
            default:
                break;
        }
        // The previous point is stored after every event, including down, so the first move curves
        // from where the finger landed.
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true keeps receiving the move and up events of this gesture.
        return true;
    }
}

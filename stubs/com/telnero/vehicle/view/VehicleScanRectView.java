// Plain stand-in for the vendor vehicle-licence OCR SDK's scan frame: darkens the screen outside the card
// frame (below the given top margin, 1.232 times as tall as wide) and draws the detected card corners.
package com.telnero.vehicle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VehicleScanRectView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rectMarTop;
    private int previewHeight;
    private int previewWidth;
    private int[] lineX;
    private int[] lineY;

    public VehicleScanRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRectMarTop(int rectMarTop) {
        this.rectMarTop = rectMarTop;
        invalidate();
    }

    /** Corners detected in a preview of the given size, mapped onto this view when drawn. */
    public void setLines(int previewHeight, int previewWidth, int[] lineX, int[] lineY) {
        this.previewHeight = previewHeight;
        this.previewWidth = previewWidth;
        this.lineX = lineX.clone();
        this.lineY = lineY.clone();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        int bottom = Math.min(h, rectMarTop + (int) (w * 1.232));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawRect(0, 0, w, rectMarTop, paint);
        canvas.drawRect(0, bottom, w, h, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, rectMarTop, w, bottom, paint);
        if (lineX != null && previewWidth > 0 && previewHeight > 0) {
            paint.setColor(Color.GREEN);
            for (int i = 0; i < lineX.length && i < lineY.length; i++) {
                canvas.drawCircle(lineX[i] * w / (float) previewWidth, lineY[i] * h / (float) previewHeight, 8, paint);
            }
        }
    }
}

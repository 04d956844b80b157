/*
 * Draws a camera viewfinder overlay: a translucent mask covering everything outside a scan window,
 * plus L-shaped brackets at the window's four corners. The window's top and bottom edges are
 * fractions of the height passed to setScreen, not of the view's own height, so setScreen should
 * be called before the view draws; until then both edges sit at zero. setHorizontal chooses
 * between a centred window with side margins and a full-width window. Each onDraw also records the
 * height below the window, which getBottomHeight returns.
 */
package com.telnero.plate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.telnero.plate.R;
import com.telnero.plate.utils.PlateInfoConfig;

/**
 * 相机取景
 */

public class PlateScanRectView extends View {

    /**
     * Stroke paint for the corner brackets, its width taken from a dimension resource.
     */
    private final Paint paintLine;
    /**
     * Fill paint for the four mask strips around the window, not for the corners.
     */
    private final Paint paintCorner;
    private final Rect rectTop;
    private final Rect rectLeft;
    private final Rect rectBottom;
    private final Rect rectRight;
    /**
     * Distance from the window's bottom edge to the view's bottom, set on each draw and zero
     * before the first one.
     */
    private int bottomHeight;
    private boolean isHorizontal = true;


    /**
     * Length in pixels of each bracket arm; field initializers run after the superclass
     * constructor, so resources are available here.
     */
    private final int lineLength = (int) getResources().getDimension(R.dimen.camera_rect_line_length);
    private int screenHeight;

    public PlateScanRectView(Context context) {
        this(context, null);
    }

    public PlateScanRectView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PlateScanRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int cornerColor = Color.parseColor("#66000000");
        int lineWidth = (int) getResources().getDimension(R.dimen.camera_rect_lint_width);
        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        int lineColor = Color.parseColor("#59D4D1");
        paintLine.setColor(lineColor);
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setStrokeWidth(lineWidth);
        paintCorner = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCorner.setColor(cornerColor);
        Paint mScannerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScannerPaint.setColor(Color.parseColor("#99000000"));
        rectTop = new Rect();
        rectLeft = new Rect();
        rectBottom = new Rect();
        rectRight = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int canvasWidth = getWidth();
        int canvasHeight = getHeight();

        // Example: with screenHeight 1000 and a scale of 0.3, the window top is at 300 px.
        int topTempH = (int) (screenHeight * PlateInfoConfig.LEFT_H_SCALE);
        // Subtracting 0.02 from the scale lifts the bottom edge by 2% of screenHeight, 20 px for a
        // height of 1000.
        int bottomTempH = (int) (screenHeight * (PlateInfoConfig.RIGHT_H_SCALE - 0.02));
        int RectTempW = (int) (canvasWidth * PlateInfoConfig.TOP_H_SCALE);
        int rightTempW = canvasWidth;
        int leftTempW = 0;

        // Horizontal mode leaves equal side margins: width 1000 and a scale of 0.1 give a left
        // strip 0–100 and a right strip 900–1000.
        if (isHorizontal) {
            RectTempW = (int) (canvasWidth * PlateInfoConfig.TOP_H_SCALE);
            rightTempW = canvasWidth - RectTempW;
        } else {
            // Vertical mode uses other scales for top and bottom and makes both side strips
            // zero-width, so the window spans the full width.
            topTempH = (int) (screenHeight * PlateInfoConfig.LEFT_V_SCALE);
            bottomTempH = (int) (screenHeight * (PlateInfoConfig.RIGHT_V_SCALE - 0.01));
            RectTempW = 0;
            rightTempW = canvasWidth;
            leftTempW = 0;
        }


        // Top
        rectTop.left = 0;
        rectTop.top = 0;
        rectTop.right = canvasWidth;
        rectTop.bottom = topTempH;
        canvas.drawRect(rectTop, paintCorner);

        // Bottom
        rectBottom.left = 0;
        // If bottomTempH exceeds the view height this strip is empty and bottomHeight becomes
        // negative.
        rectBottom.top = bottomTempH;
        rectBottom.right = canvasWidth;
        rectBottom.bottom = canvasHeight;
        canvas.drawRect(rectBottom, paintCorner);

        // Left
        rectLeft.left = 0;
        rectLeft.top = topTempH;
        rectLeft.right = RectTempW;
        rectLeft.bottom = bottomTempH;
        canvas.drawRect(rectLeft, paintCorner);

        // Right
        rectRight.left = rightTempW;
        rectRight.top = topTempH;
        rectRight.right = canvasWidth;
        rectRight.bottom = bottomTempH;
        canvas.drawRect(rectRight, paintCorner);

        //记录底部高度
        bottomHeight = canvasHeight - bottomTempH;

        //绘制左上 横竖线
        canvas.drawLine(RectTempW + 0, topTempH, RectTempW + 0 + lineLength, topTempH, paintLine);
        // Each corner's two arms point into the window, so left corners extend rightward and right
        // corners leftward.
        canvas.drawLine(RectTempW + 0, topTempH, RectTempW + 0, topTempH + lineLength, paintLine);

        //绘制右上 横竖线
        canvas.drawLine(rightTempW, topTempH, rightTempW - lineLength, topTempH, paintLine);
        canvas.drawLine(rightTempW, topTempH, rightTempW, topTempH + lineLength, paintLine);

        //绘制左下 横竖线
        canvas.drawLine(RectTempW + leftTempW, bottomTempH, RectTempW + lineLength + leftTempW, bottomTempH, paintLine);
        // Bottom corners' vertical arms run upward from the bottom edge.
        canvas.drawLine(RectTempW + leftTempW, bottomTempH, RectTempW + leftTempW, bottomTempH - lineLength, paintLine);

        //绘制右下 横竖线
        canvas.drawLine(rightTempW, bottomTempH, rightTempW - lineLength, bottomTempH, paintLine);
        canvas.drawLine(rightTempW, bottomTempH, rightTempW, bottomTempH - lineLength, paintLine);

    }

    /**
     * Reflects only the most recent onDraw.
     */
    public int getBottomHeight() {
        return bottomHeight;
    }


    /**
     * Does not invalidate the view; the new layout appears at the next draw.
     */
    public void setHorizontal(boolean horizontal) {
        isHorizontal = horizontal;
    }

    /**
     * Only the height is stored; width is ignored.
     */
    public void setScreen(int height, int width) {
        this.screenHeight = height;
    }
}

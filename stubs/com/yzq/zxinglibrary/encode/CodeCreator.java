// Plain stand-in for the unserved yzq zxing library's QR encoder: no encoder here, so the bitmap of the
// requested size is a placeholder (white, framed) with the encoded text written in it.
package com.yzq.zxinglibrary.encode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class CodeCreator {

    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(2, width / 40f));
        canvas.drawRect(0, 0, width, height, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(Math.max(8, width / 16f));
        String text = content == null ? "" : content;
        int perLine = Math.max(1, (int) (width * 0.9f / paint.measureText("M")));
        float y = paint.getTextSize() * 2;
        for (int i = 0; i < text.length() && y < height; i += perLine, y += paint.getTextSize() * 1.2f) {
            canvas.drawText(text, i, Math.min(text.length(), i + perLine), width * 0.05f, y, paint);
        }
        if (logo != null) {
            canvas.drawBitmap(logo, (width - logo.getWidth()) / 2f, (height - logo.getHeight()) / 2f, null);
        }
        return bitmap;
    }
}

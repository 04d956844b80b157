// Plain stand-in for the vendor vehicle-licence OCR SDK's frame checks: a frame is too dark when the mean of
// its luminance plane is low; the card is in place (0) when all four detected corners lie inside the frame.
package com.telnero.vehicle.utils;

public class VehicleDetectStateUtil {

    private static final int DARK_MEAN = 40;

    public boolean detectLight(byte[] nv21, int width, int height) {
        int pixels = Math.min(width * height, nv21 == null ? 0 : nv21.length);
        if (pixels == 0) return false;
        long sum = 0;
        for (int i = 0; i < pixels; i += 16) {
            sum += nv21[i] & 0xFF;
        }
        return sum / ((pixels + 15) / 16) < DARK_MEAN;
    }

    public int detectCardState(int width, int height, int[] lineX, int[] lineY) {
        for (int i = 0; i < lineX.length && i < lineY.length; i++) {
            if (lineX[i] <= 0 || lineY[i] <= 0 || lineX[i] >= width || lineY[i] >= height) return 1;
        }
        return 0;
    }
}

/*
 * Recycles a bitmap and records the recycle point for crash checking; null or already recycled
 * bitmaps are skipped, so repeat calls do nothing.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class BitmapRecycler {
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
        }
    }
}

package app.ui;

import android.graphics.Bitmap;

// Static holder for a bitmap reference
public final class CachedBitmap {
    /**
     * Shared by every caller in the process and null until assigned.
     */
    public static Bitmap bitmap;
}

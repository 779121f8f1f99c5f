/*
 * Keeps a map of image asset entries and their bitmaps, together with a base folder path and a
 * delegate, and can recycle every held bitmap. The map passed to the constructor is used only when
 * the callback is a View; otherwise a new empty map is made and the context stays null. Writing a
 * bitmap and recycling bitmaps both lock on the one static object that all instances share.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssetCache {
    public static final Object lock = new Object();
    public final Context context;

    public final Map<String, FrameEntry> assets;

    public ImageAssetCache(final Drawable.Callback callback, String imageAssetsFolder, ImageAssetDelegate delegate,
        Map<String, FrameEntry> images, boolean keepBitmaps) {
        this.keepBitmaps = keepBitmaps;
        // A trailing slash is added to a non-empty folder, so "img" becomes "img/"; a path already
        // ending in '/' and a null or empty path stay unchanged.
        if (!TextUtils.isEmpty(imageAssetsFolder) && imageAssetsFolder.charAt(imageAssetsFolder.length() - 1) != '/') {
            imageAssetsFolder += '/';
        }
        this.basePath = imageAssetsFolder;

        if (!(callback instanceof View)) {
            // Without a view there is no context and the given images are not used.
            this.assets = new HashMap<>();
            this.context = null;
            return;
        }

        Context context = ((View) callback).getContext();
        this.context = context;
        this.assets = images;
        // The delegate is assigned only on this branch, so without a View it stays null.
        this.delegate = delegate;
    }

    public final void setBitmap(Bitmap bitmap, String id) {
        synchronized (lock) {
            // The id must already be in the map: for an unknown id get returns null and the field
            // write throws.
            assets.get(id).bitmap = bitmap;
        }
    }

    // When set, the bitmaps are never recycled.
    public final boolean keepBitmaps;

    public String basePath;

    public ImageAssetDelegate delegate;

    public final void recycleBitmaps() {
        if (keepBitmaps) {
            return;
        }

        // Any throwable raised in the loop is swallowed, and the entries after it are left
        // unrecycled.
        try {
            synchronized (lock) {
                for (Map.Entry<String, FrameEntry> entry : assets.entrySet()) {
                    FrameEntry value = entry.getValue();
                    Bitmap bitmap = value.bitmap;
                    if (bitmap != null) {
                        // Each bitmap is recycled, recorded with the crash checker, then set to
                        // null so a later call skips it.
                        bitmap.recycle();
                        BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
                        value.bitmap = null;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }
}

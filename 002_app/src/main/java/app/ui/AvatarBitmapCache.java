/*
 * Keeps composed avatar bitmaps in one shared LRU cache of at most 200 entries, keyed by string.
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class AvatarBitmapCache {
    public static final AvatarBitmapCache instance = new AvatarBitmapCache();

    public static final LruCache<String, Bitmap> cache = new LruCache<>(200);

    /**
     * Takes the bitmap first and the key second, the reverse of LruCache.put.
     */
    public final synchronized void putBitmap(Bitmap bitmap, String str) {
        cache.put(str, bitmap);
    }
}

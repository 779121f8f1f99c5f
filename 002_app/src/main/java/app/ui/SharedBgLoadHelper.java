/*
 * Builds a downsampled RGB_565 copy of a background image and caches it in memory under the key
 * with "_tiny" appended. Decoding is skipped when a file named after the source path plus "_tiny"
 * already exists and a fresh decode is not forced. Failures, whether a null decode or a thrown
 * Throwable, are logged and not propagated.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSharedBgFlickConfigSetting;

import java.io.File;

public final class SharedBgLoadHelper {
    public static final EffectCacheMap<String, SharedBgCacheEntry> tinyCache = new EffectCacheMap<>(3);
    public volatile boolean isLoading;
    public volatile boolean isLoaded;
    public volatile int loadCount;

    public static void decodeAndCacheTinyBitmap(String key, String path, boolean force) {
        try {
            // The skip check looks at a file on disk, but a successful decode goes only into the
            // in-memory cache; this method never writes that file.
            File file = new FileCompat(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(path).append("_tiny")));
            // An existing tiny copy is reused unless a fresh decode is forced
            if (!force && file.exists() && file.isFile()) {
                return;
            }
            int sample = MultiGuestSharedBgFlickConfigSetting.INSTANCE.getValue().sample;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A non-positive configured sample falls back to 10. With sample 4, a 1080x1920 image
            // decodes to about 270x480.
            options.inSampleSize = sample <= 0 ? 10 : sample;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                CacheScene scene = CacheScene.SHARE_EFFECT;
                String tinyKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(key).append("_tiny"));
                BitmapCache.put(new BitmapCacheEntry(tinyKey, scene, bitmap, false, null, 0, null, 972));
                LiveLog.info("GuestSharedBgLoadHelper",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("decodeAndCacheTinyBitmap success, w=")
                                .append(bitmap.getWidth()).append(" h=").append(bitmap.getHeight())));
                return;
            }
            LiveLog.warn("GuestSharedBgLoadHelper", "decodeAndCacheTinyBitmap failed, bitmap is null");
        } catch (Throwable e) {
            LiveLog.error("GuestSharedBgLoadHelper",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("decodeAndCacheTinyBitmap exception: ").append(e.getMessage())));
        }
    }
}

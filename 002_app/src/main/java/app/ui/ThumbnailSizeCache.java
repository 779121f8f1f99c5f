/*
 * Caches width and height pairs for media thumbnails, keyed by media key, in a process-wide
 * ConcurrentHashMap. computeSize derives a size through ImportedLivePhotoRegistry and stores it
 * when FeatureFlags62 is on. getCachedSize works only with that flag on; it prefers a size
 * recorded on the registry's live photo info and otherwise falls back to the map.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public final class ThumbnailSizeCache {
    public static final ConcurrentHashMap<String, Pair<Integer, Integer>> sizeCache = new ConcurrentHashMap<>();

    public static final Pair<Integer, Integer> getCachedSize(String str) {
        // A disabled flag or a null key gives null; ConcurrentHashMap also rejects null keys.
        if (!FeatureFlags62.enabled || str == null) {
            return null;
        }
        ImportedLivePhotoInfo info = ImportedLivePhotoRegistry.find(str);
        Pair<Integer, Integer> pair;
        if (info != null) {
            pair = info.size;
            if (pair != null) {
                return pair;
            }
        }
        pair = sizeCache.get(str);
        return pair;
    }

    public static final Pair<Integer, Integer> computeSize(SocMediaResource mediaResource, Bitmap bitmap) {
        String tiktokMediaKey = mediaResource.getTiktokMediaKey();
        // Without a key there is nothing to store the size under, so the method returns null.
        if (tiktokMediaKey == null) {
            return null;
        }
        // Portrait photos always get a computed size but are cached only with the flag on.
        // Non-photos are computed and cached only with the flag on. Landscape photos, and
        // non-photos with the flag off, give null.
        if (mediaResource.isPhoto() && BitmapAspectChecker.isPortrait(bitmap)) {
            LazyValue lazyValue = ImportedLivePhotoRegistry.lazyState;
            Pair<Integer, Integer> size = ImportedLivePhotoRegistry.computeSize(mediaResource.tiktokMediaModel, bitmap);
            if (FeatureFlags62.enabled) {
                sizeCache.put(tiktokMediaKey, size);
            }
            return size;
        } else if (!mediaResource.isPhoto() && FeatureFlags62.enabled) {
            LazyValue lazyValue2 = ImportedLivePhotoRegistry.lazyState;
            Pair<Integer, Integer> size2 = ImportedLivePhotoRegistry.computeSize(mediaResource.tiktokMediaModel, bitmap);
            sizeCache.put(tiktokMediaKey, size2);
            return size2;
        } else {
            return null;
        }
    }
}

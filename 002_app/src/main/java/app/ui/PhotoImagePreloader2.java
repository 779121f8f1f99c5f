/*
 * Static helpers that preload photo-mode images of an Aweme through ComponentProvider with the app
 * context. preloadAwemeImages follows the slide-end config. It records the aid in a shared set
 * under a lock, so a second call for the same aid returns early. It then preloads either the first
 * preloadImageCount images, one call each, or the single image at preloadImageIndex.
 * preloadFirstImages hands a whole index range over in one call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import X._02td;
import X._05aP;
import kotlin.ranges.IntRange;

public final class PhotoImagePreloader2 {
    /**
     * Aids handled by preloadAwemeImages; LinkedHashSet is not thread-safe, so that method touches
     * it only under lock.
     */
    public static final Set<String> preloadedAids = new LinkedHashSet<>();
    public static final Object lock = new Object();

    public static void preloadImageAt(Aweme aweme, int i, ImagePriority imagePriority) {
        List imageList;
        PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
        if (photoModeImageInfo == null || (imageList = photoModeImageInfo.getImageList()) == null) {
            // A null info or list falls back to _02td.INSTANCE, and the size check then decides
            // whether to go on.
            imageList = _02td.INSTANCE;
        }
        int size = imageList.size();
        if (size <= 0) {
            return;
        }
        // An out-of-range index becomes 0: with 3 images, index 5 or -1 preloads the first image.
        if (i < 0 || i >= size) {
            i = 0;
        }
        ComponentProvider componentProvider = ComponentProvider.INSTANCE;
        AppContextHolder3.INSTANCE.getClass();
        componentProvider.preloadPhotoImage(AppContextHolder3.getContext(), aweme, i, imagePriority, null, null);
    }

    public static void preloadAwemeImages(Aweme aweme, ImagePriority imagePriority) {
        List imageList;
        boolean enableCountPreload = SlideEndConfigHolder.getConfig().enableCountPreload;
        boolean enableIndexPreload = SlideEndConfigHolder.getConfig().enableIndexPreload;
        // Count mode wins when both flags are on, and the aweme must be in photo mode.
        if ((enableCountPreload || enableIndexPreload) && AwemeExtKt.isPhotoMode(aweme)) {
            PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
            if (photoModeImageInfo == null || (imageList = photoModeImageInfo.getImageList()) == null) {
                imageList = _02td.INSTANCE;
            }
            if (imageList.size() <= 0) {
                return;
            }
            String aid = aweme.getAid();
            // A null aid returns before anything is recorded.
            if (aid == null) {
                return;
            }
            // Each aweme is preloaded at most once.
            synchronized (lock) {
                // The aid is recorded before the count is read, so even a zero count leaves it
                // marked and later calls skip it.
                if (!preloadedAids.add(aid)) {
                    return;
                }
            }
            if (enableCountPreload) {
                int preloadImageCount = SlideEndConfigHolder.getConfig().preloadImageCount;
                // Only a positive count preloads anything.
                if (preloadImageCount >= 0 && preloadImageCount > 0) {
                    PhotoModeImageInfo photoModeImageInfo2 = aweme.getPhotoModeImageInfo();
                    if (photoModeImageInfo2 == null || (imageList = photoModeImageInfo2.getImageList()) == null) {
                        imageList = _02td.INSTANCE;
                    }
                    int size = imageList.size();
                    if (size <= 0) {
                        return;
                    }
                    // Indices 0 through min(count, size) - 1, e.g. count 5 with 3 images preloads
                    // 0, 1 and 2.
                    _05aP it = new IntRange(0, Math.min(preloadImageCount, size) - 1).iterator();
                    while (it.LLJJ) {
                        preloadImageAt(aweme, it.nextInt(), imagePriority);
                    }
                    return;
                }
                return;
            }
            // A negative index becomes 0 here, and one at or past the list size becomes 0 inside
            // preloadImageAt.
            int preloadImageIndex = SlideEndConfigHolder.getConfig().preloadImageIndex;
            if (preloadImageIndex < 0) {
                preloadImageIndex = 0;
            }
            preloadImageAt(aweme, preloadImageIndex, imagePriority);
        }
    }

    /**
     * Returns false for a non-positive count or no images. Otherwise it passes 0..min(i, size)-1,
     * e.g. i = 4 with 2 images gives 0..1, and returns true whether or not loading later succeeds.
     */
    public static boolean preloadFirstImages(Aweme aweme, int i, ImagePriority imagePriority) {
        List imageList;
        if (i <= 0) {
            return false;
        }
        PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
        if (photoModeImageInfo == null || (imageList = photoModeImageInfo.getImageList()) == null) {
            imageList = _02td.INSTANCE;
        }
        int size = imageList.size();
        if (size <= 0) {
            return false;
        }
        IntRange intRange = new IntRange(0, Math.min(i, size) - 1);
        ComponentProvider componentProvider = ComponentProvider.INSTANCE;
        AppContextHolder3.INSTANCE.getClass();
        componentProvider.preloadPhotoImages(AppContextHolder3.getContext(), "homepage_explore", aweme, intRange, imagePriority);
        return true;
    }
}

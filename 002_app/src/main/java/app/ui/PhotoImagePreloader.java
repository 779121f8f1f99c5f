/*
 * Preloads images of a photo-mode post ahead of the current page. preloadImages decides whether
 * preloading applies, computes a clamped range starting two images ahead and passes it to the
 * shared preloader with high priority.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;

import java.util.List;

import kotlin.ranges.IntRange;

public final class PhotoImagePreloader extends BaseImagePreloader {
    public static final PhotoImagePreloader INSTANCE = new PhotoImagePreloader();

    public static final void preloadImages(Context context, Aweme aweme, String str, int i, boolean z) {
        List<PhotoModeImageUrlModel> imageList;
        PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
        int size = (photoModeImageInfo == null || (imageList = photoModeImageInfo.getImageList()) == null) ? 0 : imageList.size();
        boolean z2 = false;
        // The image two positions ahead must exist: with 5 images, positions 0 to 2 qualify. The
        // general preload switch alone is enough, while the horizontal switch only counts when z
        // is true.
        boolean z3 = i < size + -2;
        boolean z4 = PreloadConfig.get().enable || (z && HorizontalLoadConfig.get().enable);
        if (z3 && z4) {
            z2 = true;
        }
        if (z2) {
            // Preload from two images ahead, clamped to the last image
            int i2 = i + 2;
            int i3 = size - 1;
            if (i3 <= i2) {
                i2 = i3;
            }
            // The count comes from the general config when it is on, otherwise from the horizontal
            // config. For example, position 1 of 6 images with a count of 3 gives the range 3..5,
            // clamped to the last index, 5.
            int i4 = PreloadConfig.get().enable ? PreloadConfig.get().defaultHorizontalCount : HorizontalLoadConfig.get().horizontalLoadCount;
            PhotoImagePreloader photoImagePreloader = INSTANCE;
            IntRange intRange = new IntRange(i2, ((i4 + i2) - 1) > i3 ? i3 : (i4 + i2) - 1);
            ImagePriority imagePriority = ImagePriority.HIGH;
            BaseImagePreloader.preload(photoImagePreloader, str, context, aweme, intRange, imagePriority);
        }
    }
}

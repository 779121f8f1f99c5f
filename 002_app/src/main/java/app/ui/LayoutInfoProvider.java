/*
 * Builds a PhotoLayoutResult from text layout info, four insets, a size, an animation flag and
 * photo params; LayoutInfoCache calls it on a miss.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo;

public interface LayoutInfoProvider {
    PhotoLayoutResult createPhotoLayout(
        FeedContentLayoutInfo layoutInfo,
        int leftInset,
        int rightInset,
        int topInset,
        int bottomInset,
        int width,
        int height,
        boolean useLiveAnimation,
        PhotoLayoutParams params);
}

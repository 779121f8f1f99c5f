/*
 * Sizes the holder's bottom mask to a fixed 83dp height, sets its end shade opacity to 0.3 and
 * makes it visible, all inside a trace section. A Throwable that ExceptionFilter marks ignorable
 * is swallowed after the trace is closed; any other is rethrown.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder;

public final class ApplyBottomMaskTask implements Runnable {
    public final SearchPhotoHolder holder;
    public final MaskSizeProvider sizeProvider;

    @Override
    public final void run() {
        TraceLogger.begin("SearchPhotoHolder@59ba.processVideoBottomMask$2$1");
        try {
            ActionItemView bottomMask = this.holder.bottomMaskView;
            if (bottomMask != null) {
                ViewGroup.LayoutParams layoutParams = bottomMask.getLayoutParams();
                // The height is a fixed 83dp converted to pixels and written into the mask's
                // existing layout params object.
                layoutParams.height = (int) DimenConverter.dpToPx(83);
                ActionItemView bottomMask2 = this.holder.bottomMaskView;
                if (bottomMask2 != null) {
                    bottomMask2.setEndShadeOpacity(0.3f);
                }
                // Visibility 0 is View.VISIBLE.
                ViewUtils.setVisibility(bottomMask, 0);
            }
            TraceLogger.end("SearchPhotoHolder@59ba.processVideoBottomMask$2$1");
        } catch (Throwable th) {
            if (ExceptionFilter.isIgnorable(th)) {
                TraceLogger.end("SearchPhotoHolder@59ba.processVideoBottomMask$2$1");
            } else {
                throw th;
            }
        }
    }

    public ApplyBottomMaskTask(SearchPhotoHolder searchPhotoHolder, MaskSizeProvider maskSizeProvider) {
        this.holder = searchPhotoHolder;
        this.sizeProvider = maskSizeProvider;
    }
}

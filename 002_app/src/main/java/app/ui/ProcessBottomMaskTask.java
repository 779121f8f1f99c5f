/*
 * Fits the holder's bottom mask to the space between a view and the bottom of the holder's video
 * view, inside a trace section. It swallows exceptions that ExceptionFilter calls ignorable and
 * rethrows the rest. When the computed height lies strictly between zero and the video height, the
 * mask gets that height, a 0.3 end shade opacity and becomes visible. Otherwise the mask is left
 * as it is.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder;

public final class ProcessBottomMaskTask implements Runnable {

    public final View view;

    public final SearchPhotoHolder holder;

    public final void adjustBottomMask() {
        // Does nothing while the view has no parent.
        if (this.view.getParent() == null) {
            return;
        }
        View view = this.holder.videoView;
        int height = view != null ? view.getHeight() : 0;
        View view2 = this.view;
        int top = view2 != null ? view2.getTop() : 0;
        View view3 = this.view;
        // Example: video height 1000, view top 700 and padding top 20 give 280; with 20dp as 60px
        // the mask becomes 340px, within the 0 to 1000 range.
        int paddingTop = height - (top + (view3 != null ? view3.getPaddingTop() : 0));
        // The mask reaches 20dp beyond the top of the view
        int px = DensityUtils.toPx(20.0d) + paddingTop;
        if (px > 0 && px < height) {
            ActionItemView bottomMask = this.holder.bottomMaskView;
            if (bottomMask != null) {
                ViewGroup.LayoutParams layoutParams = bottomMask.getLayoutParams();
                layoutParams.height = px;
                ActionItemView bottomMask2 = this.holder.bottomMaskView;
                if (bottomMask2 != null) {
                    bottomMask2.setEndShadeOpacity(0.3f);
                }
                ViewUtils.setVisibility(bottomMask, 0);
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchPhotoHolder@59ba.processVideoBottomMask$1");
        try {
            adjustBottomMask();
            TraceLogger.end("SearchPhotoHolder@59ba.processVideoBottomMask$1");
        } catch (Throwable th) {
            if (ExceptionFilter.isIgnorable(th)) {
                TraceLogger.end("SearchPhotoHolder@59ba.processVideoBottomMask$1");
            } else {
                throw th;
            }
        }
    }

    public ProcessBottomMaskTask(View view, SearchPhotoHolder searchPhotoHolder) {
        this.view = view;
        this.holder = searchPhotoHolder;
    }
}

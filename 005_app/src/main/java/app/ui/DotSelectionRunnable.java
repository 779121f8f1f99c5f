/*
 * Deferred task that starts the dot selection animation on a background fragment. It uses a given
 * progress or the fragment's default dot position, plus the crop rectangle from the selection
 * info, and wraps the call in a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2;

public final class DotSelectionRunnable implements Runnable {

    public final VisualSearchBackgroundFragmentV2 fragment;
    public final DotSelectionInfo info;
    public final Float progress;

    public DotSelectionRunnable(VisualSearchBackgroundFragmentV2 fragment, DotSelectionInfo info, Float progress) {
        this.fragment = fragment;
        this.info = info;
        this.progress = progress;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("VisualSearchBackgroundFragmentV2@d825.startDotSelectionAnimation$1$1");
        try {
            VisualSearchBackgroundFragmentV2 backgroundFragment = fragment;
            // With a null progress the default position is used. Either float is truncated toward
            // zero, so 2.7 selects dot 2.
            int dotIndex = (int) (progress != null
                    ? progress.floatValue()
                    : backgroundFragment.getDefaultDotPosition());
            backgroundFragment.animateDotSelection(dotIndex, info.cropRect);
        } catch (Throwable e) {
            // Throwables are rethrown unless the filter chooses to swallow them. A swallowed one
            // lets execution continue to endSection.
            if (!ExceptionFilter.shouldSwallow(e)) throw e;
        }
        TraceLogger.endSection("VisualSearchBackgroundFragmentV2@d825.startDotSelectionAnimation$1$1");
    }
}

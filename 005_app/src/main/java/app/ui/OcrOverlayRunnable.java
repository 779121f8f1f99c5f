/*
 * Shows OCR results on an overlay. It first copies the result items into the background fragment's
 * OCR list. It then replaces the overlay's highlight view with a new one built from that list and
 * animates the highlight in. Finally it invokes an optional callback with the overlay. run wraps
 * these steps in a trace section and the shared throwable filter.
 */
package app.ui;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OcrOverlayRunnable implements Runnable {

    public final VisualSearchBackgroundFragmentV2 fragment;
    public final List<OcrResultItem> items;
    public final BackgroundRectTransformer overlayView;
    public final Function1<BackgroundRectTransformer, Unit> callback;

    public OcrOverlayRunnable(VisualSearchBackgroundFragmentV2 fragment,
                              List<OcrResultItem> items,
                              BackgroundRectTransformer overlayView,
                              Function1<? super BackgroundRectTransformer, Unit> callback) {
        this.fragment = fragment;
        this.items = items;
        this.overlayView = overlayView;
        this.callback = (Function1<BackgroundRectTransformer, Unit>) callback;
    }

    public final void applyOcrOverlay() {
        // Clearing first makes the fragment's list hold exactly these items, with no leftovers
        // from an earlier run.
        fragment.ocrItems.clear();
        fragment.ocrItems.addAll(items);

        BackgroundRectTransformer overlay = overlayView;
        VisualSearchBackgroundFragmentV2 backgroundFragment = fragment;
        // This is the same list just filled, so the highlight data reflects the new items.
        ArrayList<OcrResultItem> list = backgroundFragment.ocrItems;
        OcrDragHandler dragHandler = backgroundFragment.dragHandler;
        boolean wordsRecog = FeatureSwitches4.getConfig().wordsRecog;

        // Replace any previous highlight view with a fresh one
        OcrHighlightView existing = overlay.highlightView;
        if (existing != null) {
            // The removal point is recorded before removeView is called.
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(overlay, existing);
            overlay.removeView(existing);
            // The reference is cleared so a failure below does not leave a pointer to a view that
            // has been removed.
            overlay.highlightView = null;
        }
        // The same wordsRecog flag is set on both the overlay and the new highlight view, keeping
        // the two in agreement.
        overlay.wordSelectionEnabled = wordsRecog;

        OcrHighlightView highlightView = new OcrHighlightView(overlay.getContext());
        // The view must be added with full-screen layout params before its width, mode, data and
        // drag listener are configured.
        overlay.addView(highlightView, overlay.getViewFullScreenLayoutParams());
        highlightView.setScreenWidth(overlay.screenWidth);
        highlightView.setWordSelectionEnabled(wordsRecog);
        highlightView.setOcrData(overlay.buildOcrData(list));
        highlightView.setHandleDragListener(dragHandler);
        // Storing the view here lets the next call find it and remove it.
        overlay.highlightView = highlightView;

        float target = overlay.interpolate(1.0f, 0.0f);
        overlay.animateHighlight(1.0f, target, 0.0f);

        Function1<BackgroundRectTransformer, Unit> callback = this.callback;
        if (callback != null) {
            // The callback receives the overlay passed to the constructor, not the fragment's
            // backgroundRectTransformer field.
            callback.invoke(overlayView);
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("VisualSearchBackgroundFragmentV2@d825.startDetectingOcr$disposable$1$3$1");
        try {
            applyOcrOverlay();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) throw e;
        }
        TraceLogger.endSection("VisualSearchBackgroundFragmentV2@d825.startDetectingOcr$disposable$1$3$1");
    }
}

/*
 * Stores a batch of OCR result items on the background fragment, replacing its previous list. It
 * then passes the fragment's rect transformer to an optional callback. Both steps run in a trace
 * section with the shared throwable filter.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OcrResultsApplyRunnable implements Runnable {

    public final VisualSearchBackgroundFragmentV2 fragment;
    public final List<OcrResultItem> items;
    public final Function1<BackgroundRectTransformer, Unit> callback;

    public OcrResultsApplyRunnable(VisualSearchBackgroundFragmentV2 fragment, List<OcrResultItem> items,
                                   Function1<? super BackgroundRectTransformer, Unit> callback) {
        this.fragment = fragment;
        this.items = items;
        this.callback = (Function1<BackgroundRectTransformer, Unit>) callback;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("VisualSearchBackgroundFragmentV2@d825.startDetectingOcr$2$1");
        try {
            // Clear then addAll leaves the fragment holding exactly these items.
            fragment.ocrItems.clear();
            fragment.ocrItems.addAll(items);
            Function1<BackgroundRectTransformer, Unit> callback = this.callback;
            // The callback runs only when it and the fragment's transformer are both non-null.
            // Otherwise the items are stored and nothing else happens.
            if (callback != null) {
                BackgroundRectTransformer t = fragment.backgroundRectTransformer;
                if (t != null) {
                    callback.invoke(t);
                }
            }
        } catch (Throwable e) {
            // A swallowed throwable can leave the list only partly updated.
            if (!ExceptionFilter.shouldSwallow(e)) throw e;
        }
        TraceLogger.endSection("VisualSearchBackgroundFragmentV2@d825.startDetectingOcr$2$1");
    }
}

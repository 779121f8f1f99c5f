/*
 * Replaces the background fragment's OCR item list with a new batch, then gives the fragment's
 * rect transformer to an optional callback. It follows the same steps as OcrResultsApplyRunnable
 * but with a different trace label.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OcrResultsDisposableRunnable implements Runnable {

    public final VisualSearchBackgroundFragmentV2 fragment;
    public final List<OcrResultItem> items;
    public final Function1<BackgroundRectTransformer, Unit> callback;

    public OcrResultsDisposableRunnable(VisualSearchBackgroundFragmentV2 fragment,
                                        List<OcrResultItem> items,
                                        Function1<? super BackgroundRectTransformer, Unit> callback) {
        this.fragment = fragment;
        this.items = items;
        this.callback = (Function1<BackgroundRectTransformer, Unit>) callback;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("VisualSearchBackgroundFragmentV2@d825.startDetectingOcr$disposable$1$2");
        try {
            // The list is cleared before the new items are added, so it ends up holding only this
            // batch.
            fragment.ocrItems.clear();
            fragment.ocrItems.addAll(items);
            Function1<BackgroundRectTransformer, Unit> callback = this.callback;
            // A null callback or a null transformer skips the callback. The items stay stored
            // either way.
            if (callback != null) {
                // The transformer is read at run time, so it reflects the fragment's state when
                // the task executes.
                BackgroundRectTransformer t = fragment.backgroundRectTransformer;
                if (t != null) {
                    callback.invoke(t);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) throw e;
        }
        TraceLogger.endSection("VisualSearchBackgroundFragmentV2@d825.startDetectingOcr$disposable$1$2");
    }
}

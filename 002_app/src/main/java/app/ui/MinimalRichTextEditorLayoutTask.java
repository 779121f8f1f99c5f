/*
 * Runnable that copies the measured height of one view into the loadingView holder of a
 * MinimalRichTextEditorAssem. It then asks that holder to update its layout inside a container,
 * with TraceLogger begin and end markers around the work.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.page.MinimalRichTextEditorAssem;

public final class MinimalRichTextEditorLayoutTask implements Runnable {
    public final MinimalRichTextEditorAssem assem;

    public final View view;

    public final View containerView;

    public MinimalRichTextEditorLayoutTask(MinimalRichTextEditorAssem assem, View view, View containerView) {
        this.assem = assem;
        this.view = view;
        this.containerView = containerView;
    }

    public final void run() {
        TraceLogger.begin("MinimalRichTextEditorAssem@d7ec.onViewCreated$2");
        try {
            // loadingView is read when the task runs, not when it is built. If it is null, the run
            // only writes the trace markers.
            ViewportHeightHolder holder = assem.loadingView;
            if (holder != null) {
                // Size the holder to the measured view height, then lay it out in the container
                holder.viewportHeight = view.getHeight();
                // The cast requires containerView to be a ViewGroup; otherwise the
                // ClassCastException goes to the catch below.
                holder.updateLayout((ViewGroup) containerView);
            }
        } catch (Throwable e) {
            // A Throwable that ExceptionFilter.handle reports as handled is swallowed. Any other
            // is rethrown before TraceLogger.end runs, so the end marker is then skipped.
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("MinimalRichTextEditorAssem@d7ec.onViewCreated$2");
    }
}

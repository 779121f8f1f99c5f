/*
 * Runs one of two matching animations on a stored view when visible is true: kind 0 treats the
 * view as a plain View and kind 1 as a TuxIconView. Both animate translationY to 40 dp over 250
 * ms, and when visible is false the task does nothing.
 */
package tasks;

import common.TraceLogger;
import app.ui.DpConverter;
import common.ExceptionFilter;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;

public class FullScreenRunnable implements Runnable {
    public boolean visible;
    public Object view;
    // Selects which task run() performs.
    public final int kind;

    public static final void slideUpView(FullScreenRunnable runnable) {
        TraceLogger.beginSection("FullScreenScene@1492.showSaveBtn$3$1");
        try {
            // translationY sets an absolute offset, so running the task again still ends at 40 dp
            // rather than adding to it.
            if (runnable.visible) {
                ((View) runnable.view).animate().translationY(DpConverter.dpToPx(40)).setDuration(250).start();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("FullScreenScene@1492.showSaveBtn$3$1");
    }

    public static final void slideUpIcon(FullScreenRunnable runnable) {
        TraceLogger.beginSection("FullScreenScene@1492.showSaveBtn$4$1");
        try {
            if (runnable.visible) {
                ((TuxIconView) runnable.view).animate().translationY(DpConverter.dpToPx(40)).setDuration(250).start();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("FullScreenScene@1492.showSaveBtn$4$1");
    }

    @Override
    public String toString() {
        return kind + "_" + super.toString();
    }

    /**
     * The argument order is view, visible, kind.
     */
    public FullScreenRunnable(Object obj, boolean z, int i) {
        this.kind = i;
        this.visible = z;
        this.view = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                slideUpView(this);
                return;
            case 1:
                slideUpIcon(this);
                return;
            default:
                return;
        }
    }
}

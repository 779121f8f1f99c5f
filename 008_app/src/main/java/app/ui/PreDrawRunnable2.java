/*
 * Marks a DualFrameScene ready when run, inside a TraceLogger begin and end pair, and never reads
 * the stored layout.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PreDrawRunnable2 implements Runnable {
    public final View layout;
    public final DualFrameScene scene;

    public PreDrawRunnable2(ConstraintLayout constraintLayout, DualFrameScene dualFrameScene) {
        this.layout = constraintLayout;
        this.scene = dualFrameScene;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AIEffectDualFramePreviewScene@5c67.changeFrameOrder$lambda$21$$inlined$doOnPreDraw$1");
        try {
            this.scene.ready = true;
        } catch (Throwable th) {
            // Throwables that ExceptionFilter marks ignorable are swallowed; others are rethrown,
            // so TraceLogger.end is skipped for them.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("AIEffectDualFramePreviewScene@5c67.changeFrameOrder$lambda$21$$inlined$doOnPreDraw$1");
    }
}

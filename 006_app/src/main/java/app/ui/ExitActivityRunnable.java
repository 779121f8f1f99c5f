/*
 * Presses back on the scene's host activity when one is attached, wrapped in begin and end trace
 * markers; ExceptionFilter decides whether an error is dropped, and only dropped errors reach the
 * end marker. ExitIfEmptyRunnable posts this task.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.scene.Scene;

public final class ExitActivityRunnable implements Runnable {
    public final AiRemixChatListScene scene;

    public ExitActivityRunnable(AiRemixChatListScene scene) {
        this.scene = scene;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AIRemixChatListPageScene@9ff5.maybeExitIfEmptyFullPage$1$1");

        try {
            Activity activity = ((Scene) this.scene).mActivity;
            if (activity != null) {
                activity.onBackPressed();
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }

        TraceLogger.end("AIRemixChatListPageScene@9ff5.maybeExitIfEmptyFullPage$1$1");
    }
}

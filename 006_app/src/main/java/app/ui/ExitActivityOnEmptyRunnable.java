/*
 * Asks the scene's host activity to go back, if the scene has an activity, between paired trace
 * markers. An error is rethrown unless ExceptionFilter swallows it; after a swallowed error the
 * end marker still runs.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.scene.Scene;

public final class ExitActivityOnEmptyRunnable implements Runnable {
    public final AiRemixChatListScene scene;

    public ExitActivityOnEmptyRunnable(AiRemixChatListScene scene) {
        this.scene = scene;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AIRemixChatListPageScene@9ff5.maybeExitIfEmptyFullPage$2");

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

        TraceLogger.end("AIRemixChatListPageScene@9ff5.maybeExitIfEmptyFullPage$2");
    }
}

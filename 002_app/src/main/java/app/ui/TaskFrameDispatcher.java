/*
 * A frame dispatcher that stores the incoming callback on the task and then posts one of three
 * callbacks. When KitaFrameConfig is enabled and the task is already scheduled, it posts the
 * task's readyCallback. When enabled but not yet scheduled, it posts the stored callback through
 * the poster companion. When disabled, it posts the task's defaultCallback.
 */
package app.ui;

import android.view.Choreographer;

import com.ss.android.ugc.aweme.lego.kita.InitKitaTask;

import java.lang.reflect.Method;

public final class TaskFrameDispatcher implements FrameDispatcher {
    public final InitKitaTask task;

    public TaskFrameDispatcher(InitKitaTask task) {
        this.task = task;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void prepare() {
        this.task.lazyHolder.lazy.getValue();
    }

    @Override
    public void schedule(Choreographer.FrameCallback frameCallback) {
        // This is stored before branching, so every path leaves the task holding the latest
        // callback, even the paths that post a different one.
        this.task.frameCallback = frameCallback;
        if (KitaFrameConfig.enabled) {
            if (this.task.scheduled) {
                ViewUtils.getChoreographer().postFrameCallback(this.task.readyCallback);
                return;
            }
            FrameCallbackPosterCompanion companion = FrameCallbackPoster.Companion;
            Choreographer choreographer = ViewUtils.getChoreographer();
            Choreographer.FrameCallback pendingCallback = this.task.frameCallback;
            if (pendingCallback == null) {
                pendingCallback = null;
            }
            // Calling getClass on the companion serves only as a null check; the post goes through
            // the static method.
            companion.getClass();
            FrameCallbackPosterCompanion.postFrameCallback(choreographer, pendingCallback);
            return;
        }
        ViewUtils.getChoreographer().postFrameCallback(this.task.defaultCallback);
    }

    @Override
    public void dispatchFrame(Object target, Method method, Choreographer.FrameCallback callback) {
        schedule(callback);
    }
}

/*
 * A frame dispatcher that always reports ready and whose prepare forces the task's lazy value. It
 * posts each callback straight to the choreographer from ViewUtils through the poster companion.
 * dispatchFrame ignores the target and method and only schedules the callback.
 */
package app.ui;

import android.view.Choreographer;

import com.ss.android.ugc.aweme.lego.kita.InitKitaTask;

import java.lang.reflect.Method;

public final class DirectFrameDispatcher implements FrameDispatcher {
    public final InitKitaTask task;

    public DirectFrameDispatcher(InitKitaTask task) {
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
        FrameCallbackPosterCompanion companion = FrameCallbackPoster.Companion;
        Choreographer choreographer = ViewUtils.getChoreographer();
        // Calling getClass on the companion serves only as a null check; the post itself goes
        // through the static method.
        companion.getClass();
        FrameCallbackPosterCompanion.postFrameCallback(choreographer, frameCallback);
    }

    @Override
    public void dispatchFrame(Object target, Method method, Choreographer.FrameCallback callback) {
        schedule(callback);
    }
}

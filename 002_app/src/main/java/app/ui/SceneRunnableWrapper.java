/*
 * Runnable that runs a wrapped callback and then undoes the bookkeeping tied to it: it removes the
 * given observer from the Scene's lifecycle and clears the shared ObjectRef.
 * RemoveHandlerCallbackAction takes this wrapper so that the same instance can be removed from the
 * main handler.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.bytedance.scene.ktx.SceneExtensionsKt$wrapRunnable$observer$1;

public final class SceneRunnableWrapper implements Runnable {
    public final Runnable callback;
    public final SceneExtensionsKt$wrapRunnable$observer$1 $observer;
    public final Scene $this_wrap2;
    public final ObjectRef holder;

    @Override
    public final void run() {
        Runnable runnable = this.callback;
        Scene scene = this.$this_wrap2;
        SceneExtensionsKt$wrapRunnable$observer$1 observer = this.$observer;
        ObjectRef objectRef = this.holder;
        TraceLogger.begin("SceneExtensionsKt@d67d.wrapRunnable$1L");
        // The callback runs first; if it throws, the observer stays registered and the holder is
        // not cleared.
        runnable.run();
        // After the callback has run, the observer is removed from the scene's lifecycle.
        scene.getLifecycle().removeObserver(observer);
        // Clearing the shared ref drops its held value once the callback has run.
        objectRef.element = null;
        TraceLogger.end("SceneExtensionsKt@d67d.wrapRunnable$1L");
    }

    public SceneRunnableWrapper(Runnable runnable, Scene scene, SceneExtensionsKt$wrapRunnable$observer$1 observer, ObjectRef objectRef) {
        this.callback = runnable;
        this.$this_wrap2 = scene;
        this.$observer = observer;
        this.holder = objectRef;
    }
}

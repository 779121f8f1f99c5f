/*
 * Wraps refreshInput in matching trace markers; throwables that ExceptionFilter marks ignorable
 * are swallowed, and all others are rethrown to the caller.
 */
package app.ui;

// Posted task that runs the scene's input refresh
public final class SceneInitTask implements Runnable {
    public final InputBoxScene scene;
    public SceneInitTask(InputBoxScene scene) {
        this.scene = scene;
    }

    @Override
    public final void run() {
        TraceLogger.begin("InputBoxScene@fda4.initObservers$8$1");
        try {
            scene.refreshInput();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("InputBoxScene@fda4.initObservers$8$1");
    }
}

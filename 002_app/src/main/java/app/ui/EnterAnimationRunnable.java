/*
 * Inside a trace section, tells the container's content scene that the enter animation is
 * complete, but only when that scene is a BaseMediaScene.
 */
package app.ui;

import com.ss.android.ugc.aweme.adaptation.saa.CreativeToolContainerScene;

public final class EnterAnimationRunnable implements Runnable {
    public final CreativeToolContainerScene scene;

    @Override
    public final void run() {
        String s = "CreativeToolContainerScene@5ca1.onEnterAnimationComplete$1";
        TraceLogger.begin(s);

        try {
            SceneState state = scene.getContentScene();
            if ((state instanceof BaseMediaScene)) {
                BaseMediaScene state2 = (BaseMediaScene) state;
                if (state2 != null) {
                    state2.onEnterAnimationComplete();
                }
            }
        } catch (Throwable e) {
            // Throwables that the filter handles are swallowed, so the trace section still ends;
            // any other throwable is rethrown.
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }

        TraceLogger.end(s);
    }

    public EnterAnimationRunnable(CreativeToolContainerScene scene) {
        this.scene = scene;
    }
}

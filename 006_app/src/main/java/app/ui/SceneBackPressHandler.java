/*
 * Delegates back presses to the AI Theater profile record scene and returns the scene's result
 * unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.record.scene.AITheaterProfileRecordScene;

/**
 * Forwards back presses to the profile record scene.
 */
public final class SceneBackPressHandler implements BackPressCallback {
    public final AITheaterProfileRecordScene scene;

    public SceneBackPressHandler(AITheaterProfileRecordScene scene) {
        this.scene = scene;
    }

    @Override
    public boolean onBackPressed() {
        return scene.onBackPressed();
    }
}

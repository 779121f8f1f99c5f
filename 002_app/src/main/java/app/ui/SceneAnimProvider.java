/*
 * AnimProvider that loads one animation resource against the scene's activity on each call, and
 * returns null when the id is 0.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.scene.Scene;

public final class SceneAnimProvider implements AnimProvider {
    public final int animResId;
    public final Scene scene;

    public SceneAnimProvider(Scene scene, int animResId) {
        this.animResId = animResId;
        this.scene = scene;
    }

    @Override
    public final SceneAnimHolder createAnimHolder() {
        // An id of 0 means no animation, and the scene is then not asked for its activity.
        if (animResId == 0) {
            return null;
        }

        Activity activity = scene.requireActivity();
        SceneAnimHolder holder = SceneAnimHolder.load(animResId, activity);
        return holder;
    }
}

/*
 * Wraps one fixed Scene as a Function0, so every invoke returns that same instance, including null
 * if it was built with null.
 */
package app.ui;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class SceneProvider extends LambdaBase implements Function0<Scene> {
    public final Scene scene;

    public SceneProvider(Scene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public final Scene invoke() {
        return scene;
    }
}

/*
 * Creates a new themed context wrapper around the scene's context each time it is called.
 */
package app.ui;

import android.view.ContextThemeWrapper;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class SceneContextThemeFactory extends LambdaBase implements Function0<ContextThemeWrapper> {
    public final PresetViewModel scene;

    @Override
    public final ContextThemeWrapper invoke() {
        // The view model must be a Scene. The resource id selects the theme that is applied.
        return new ContextThemeWrapper(((Scene) this.scene).requireSceneContext(), 0x7F12036A);
    }

    public SceneContextThemeFactory(PresetViewModel scene) {
        super(0);
        this.scene = scene;
    }
}

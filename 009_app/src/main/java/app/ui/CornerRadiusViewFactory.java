/*
 * Resolves the CornerRadiusView inside the scene's layout through Scene.requireViewById. The cast
 * assumes the view with id R.id.fpv is a CornerRadiusView, and otherwise fails with
 * ClassCastException.
 */
package app.ui;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CornerRadiusViewFactory extends Lambda implements Function0<CornerRadiusView> {
    public final CornerRadiusScene scene;

    public CornerRadiusViewFactory(CornerRadiusScene scene) {
        super(0);
        this.scene = scene;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CornerRadiusView invoke() {
        return (CornerRadiusView) ((Scene) this.scene).requireViewById(R.id.fpv);
    }
}

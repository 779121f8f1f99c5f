/*
 * Shows or hides the crop visibility scene's root view according to a Boolean.
 */
package app.ui;

import com.bytedance.scene.Scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneVisibilityLambda extends Lambda implements Function1<Boolean, Unit> {
    public final CropVisibilityScene scene;

    public SceneVisibilityLambda(CropVisibilityScene scene) {
        super(1);
        this.scene = scene;
    }

    @Override
    public Unit invoke(Boolean visible) {
        boolean shouldShow = visible.booleanValue();
        // true maps to View.VISIBLE (0) and false to View.INVISIBLE (4), so a hidden view still
        // occupies its layout space. A null Boolean throws NullPointerException on unboxing.
        if (shouldShow) {
            int visibility = 0;
            ViewUtils.setVisibility(visibility, ((Scene) this.scene).mView);
        } else {
            int visibility = 4;
            ViewUtils.setVisibility(visibility, ((Scene) this.scene).mView);
        }
        return Unit.INSTANCE;
    }
}

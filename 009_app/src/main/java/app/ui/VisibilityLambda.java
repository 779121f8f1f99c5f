/*
 * Toggles the crop play scene's play panel according to a Boolean, with the mapping inverted.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityLambda extends Lambda implements Function1<Boolean, Unit> {
    public final CropPlayScene cropPlayScene;

    public VisibilityLambda(CropPlayScene scene) {
        super(1);
        this.cropPlayScene = scene;
    }

    @Override
    public Unit invoke(Boolean visible) {
        // The panel is read from the scene's holder on every call and cast to View.
        View playPanel = (View) cropPlayScene.playPanel.getValue();
        // true hides the panel with View.GONE (8), and false shows it with View.VISIBLE (0). For
        // example, passing true removes the panel from layout entirely.
        int visibility = visible.booleanValue() ? 8 : 0;
        ViewUtils.setVisibility(visibility, playPanel);
        return Unit.INSTANCE;
    }
}

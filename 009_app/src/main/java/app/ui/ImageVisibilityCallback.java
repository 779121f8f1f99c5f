/*
 * A Function1 that shows or hides the scene's overlay view from a Boolean, getting the view from
 * overlayViewLazy each time.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageVisibilityCallback extends LambdaBase implements Function1<Boolean, Unit> {
    public final CutoutScene scene;


    @Override
    public Object invoke(Object o2) {
        boolean it = ((Boolean) o2).booleanValue();
        View view = (View) scene.overlayViewLazy.getValue();
        // true gives 0 (View.VISIBLE) and false gives 8 (View.GONE).
        ViewUtils.applyVisibility(it ? 0 : 8, view);
        return Unit.INSTANCE;
    }

    public ImageVisibilityCallback(CutoutScene scene) {
        super(1);
        this.scene = scene;
    }
}

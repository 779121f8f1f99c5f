/*
 * Shows or hides the crop control scene's edit view from a (show, animate) pair. A true first
 * value makes it visible. Otherwise a true second value fades it out, and with neither it is
 * hidden at once. A null pair leaves the view untouched.
 */
package app.ui;

import android.animation.ObjectAnimator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OverlayVisibilityHandler extends LambdaBase implements Function1<Pair<? extends Boolean, ? extends Boolean>, Unit> {
    public final CropControlScene owner;

    public OverlayVisibilityHandler(CropControlScene scene) {
        super(1);
        this.owner = scene;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair<? extends Boolean, Boolean> pair = (Pair) obj;
        if (pair != null) {
            // The first flag wins, so with (true, true) the view is shown and no fade runs.
            if (((Boolean) pair.getFirst()).booleanValue()) {
                VideoViewUtils.setViewVisibility(0, this.owner.getEditView());
            } else if (((Boolean) pair.getSecond()).booleanValue()) {
                // Fade the overlay out before hiding it.
                EditView editView = this.owner.getEditView();
                // The fade starts at 0.5 alpha rather than the current alpha and lasts 150 ms; the
                // listener is given the view for the final hide.
                ObjectAnimator animator = ObjectAnimator.ofFloat(editView, "alpha", new float[]{0.5f, 0.0f});
                animator.setDuration(150);
                animator.addListener(new OverlayHideListener(editView));
                VideoViewUtils.startAnimator(animator);
            } else {
                ViewUtils6.hide(this.owner.getEditView());
            }
        }
        return Unit.INSTANCE;
    }
}

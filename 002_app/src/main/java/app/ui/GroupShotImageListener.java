/*
 * Extends BaseAnimatorListener with empty onAnimatableSet and onRelease overrides, so both
 * callbacks do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class GroupShotImageListener extends BaseAnimatorListener {
    @Override
    public final void onAnimatableSet(Animatable animatable) { }

    @Override
    public final void onRelease() { }
}

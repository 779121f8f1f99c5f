/*
 * Every AnimationCallback2 method has an empty body, so this can be passed where a callback is
 * required but no reaction to animatable, size, failure or release events is wanted.
 */
package app.ui;

import android.graphics.drawable.Animatable;

/**
 * A no-op implementation of {@link AnimationCallback2}.
 */
public final class NoOpImageListener3 implements AnimationCallback2 {

    @Override
    public final void onAnimatableSet(Animatable p0) {}

    @Override
    public final void onSizeChanged(int width, int height, String reason) {}

    @Override
    public final void onFailure(String reason, Exception ex) {}

    @Override
    public final void onRelease() {}
}

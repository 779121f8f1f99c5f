/*
 * Ignores every AnimationCallback2 event: animatable set, size change, failure and release all
 * return at once without touching any state.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class NoOpAnimationListener implements AnimationCallback2
{

    @Override
    public final void onAnimatableSet(Animatable p0) {}

    @Override
    public final void onSizeChanged(int p0, int p1, String p2) {}

    @Override
    public final void onFailure(String p0, Exception p1) {}

    @Override
    public final void onRelease() {}
}

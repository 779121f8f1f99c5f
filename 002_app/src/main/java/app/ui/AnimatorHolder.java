/*
 * Pairs a built AnimatorSet with the room id it belongs to, and exposes a shared cubic Bézier
 * easing curve with control points (0.47, 0) and (0, 1).
 */
package app.ui;

import android.animation.AnimatorSet;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class AnimatorHolder {
    public static final Interpolator interpolator = new PathInterpolator(0.47f, 0.0f, 0.0f, 1.0f);
    public final AnimatorSet animatorSet;
    public final long roomId;

    public AnimatorHolder(long roomId, AnimatorSet animatorSet) {
        this.roomId = roomId;
        this.animatorSet = animatorSet;
    }
}

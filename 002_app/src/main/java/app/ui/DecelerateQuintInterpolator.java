/*
 * Remaps linear animation progress so motion starts fast and slows to rest; input 0.5 yields
 * 0.96875, input 1 yields 1.
 */
package app.ui;

import android.view.animation.Interpolator;

// quintic ease-out: 1 + (t - 1)^5
public final class DecelerateQuintInterpolator implements Interpolator {

    @Override
    public final float getInterpolation(float input) {
        input = input - 1.0f;
        return input*input*input*input*input + 1.0f;
    }
}

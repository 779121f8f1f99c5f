/*
 * Maps animation progress to an overshooting curve, starting at 0 and closing on about 1.
 */
package app.ui;

import android.view.animation.Interpolator;

/**
 * Elastic easing: a decaying sine oscillation that settles at 1.
 */
public final class ElasticInterpolator implements Interpolator {

    private final float tension;

    public ElasticInterpolator(float tension) {
        this.tension = tension;
    }

    @Override
    public final float getInterpolation(float input) {
        // The 2^(-10·input) envelope shrinks the swing; at input 1 it is about 0.000977.
        double pow = Math.pow(2.0d, -10 * input);
        float f = this.tension;
        // At input 0: pow is 1 and sin(−π/2) is −1, giving 0. A tension of 0 makes the division
        // yield NaN.
        return (float)((Math.sin(((input - (f / 4.0f)) * 6.283185307179586d) / f) * pow) + 1.0d);
    }
}

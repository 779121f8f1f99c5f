/*
 * Eases progress along a half cosine wave that reaches 1 at 70% of the duration and stays there.
 */
package app.ui;

import android.animation.TimeInterpolator;

public final class CosineEaseInterpolator implements TimeInterpolator {
    public static final CosineEaseInterpolator INSTANCE = new CosineEaseInterpolator();

    public CosineEaseInterpolator() {
    }

    @Override
    public final float getInterpolation(float f) {
        if (f >= 0.7f) {
            return 1.0f;
        }
        // Example: f=0.35 gives cos(1.5π)/2+0.5 = 0.5, and f=0 gives cos(π)/2+0.5 = 0.
        return (((float) Math.cos((double) ((f / 0.7f) + 1.0f) * 3.141592653589793d)) / 2.0f) + 0.5f;
    }
}

/*
 * Interpolator that maps input through three linear segments, overshooting before it settles.
 */
package app.ui;

import android.view.animation.Interpolator;

/** Rises to 1.14 at 0.72, falls to 0.93 at 0.88, then settles at 1. */
public final class SpringInterpolator implements Interpolator {

    @Override
    public final float getInterpolation(float input) {
        float t;
        if (input != 0.0f) {
            if (!(input <= 0.72f)) {
                float f = 0.88f;
                if (input <= f) {
                    // Between 0.72 and 0.88 the output falls linearly; for example, input 0.8
                    // gives 0.5 × 0.21 + 0.93 = 1.035.
                    return (((f - input) / 0.16f) * 0.20999998f) + 0.93f;
                }
                return 1.0f - (((1.0f - input) / 0.12f) * 0.06999999f);
            }
            return (input / 0.72f) * 1.14f;
        } else {
            t = 0.0f;
        }
        return t;
    }
}

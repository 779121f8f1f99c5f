/*
 * Parameters for rhythmic motion. toParams passes the same cropList array rather than a copy, and
 * fixes maxAlpha and maxVelocity at zero. The enabled flag is not passed on.
 */
package app.ui;

import com.ss.android.ttvecamera.cameraalgorithm.TECameraAlgorithmParam;
import com.ss.android.ttvecamera.cameraalgorithm.TERhythmicMotionParam;

public final class RhythmicMotionParams extends AlgorithmParams {
    @Override
    public final TECameraAlgorithmParam toParams() {
        TERhythmicMotionParam result = new TERhythmicMotionParam();
        result.cropList = cropList;
        result.maxAlpha = 0.0F;
        result.maxVelocity = 0.0F;
        return result;
    }

    public boolean enabled;
    /**
     * Always three entries; callers fill them in place because the reference is final.
     */
    public final float[] cropList = new float[3];
}

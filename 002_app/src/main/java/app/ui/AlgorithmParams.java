/*
 * Base for parameter sets that convert themselves into camera algorithm parameters.
 */
package app.ui;

import com.ss.android.ttvecamera.cameraalgorithm.TECameraAlgorithmParam;

public abstract class AlgorithmParams {
    public abstract TECameraAlgorithmParam toParams();
}

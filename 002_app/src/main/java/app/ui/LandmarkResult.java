/*
 * Mutable record of landmark output: a count, point arrays for landmarks, eyes, mouth and contour,
 * and a native parcel.
 */
package app.ui;

import android.graphics.PointF;

import com.ss.android.ttve.nativePort.TEParcelWrapper;

public final class LandmarkResult {
    public int count;

    public PointF[] eyePoints;

    public PointF[] landmarks;

    public PointF[] contourPoints;
    public PointF[] mouthPoints;

    public TEParcelWrapper parcel;

    public LandmarkResult() {
    }
}

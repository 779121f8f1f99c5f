/*
 * Mutable record of one detection: bounds, confidence, rotation, scale and a native parcel, all
 * unset at construction.
 */
package app.ui;

import android.graphics.Rect;

import com.ss.android.ttve.nativePort.TEParcelWrapper;

public final class DetectionResult {
    public Rect bounds;
    public float confidence;

    public TEParcelWrapper parcel;
    public float rotation;
    public float scale;

    public DetectionResult() {
    }
}

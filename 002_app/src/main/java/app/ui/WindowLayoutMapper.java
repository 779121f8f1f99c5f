/*
 * Converts window-extension layout info into a WindowLayoutState of FoldingInfo entries.
 * mapWindowLayoutInfo walks the display features and passes each FoldingFeature, with the window
 * metrics, to mapFoldingFeature. It keeps only the non-null results, in their original order, so
 * features of other kinds are dropped and info without folding features gives an empty list.
 */
package app.ui;

import android.graphics.Rect;

import androidx.window.extensions.layout.DisplayFeature;
import androidx.window.extensions.layout.FoldingFeature;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.ArrayList;
import java.util.List;

public final class WindowLayoutMapper {

    public static final int DEFAULT_FLAG = 0;

    public static FoldingInfo mapFoldingFeature(WindowMetrics windowMetrics, FoldingFeature feature) {
        FoldType type;
        // Type 1 becomes HINGE and 2 becomes FOLD; any other value rejects the feature with null.
        switch (feature.getType()) {
            case 1:
                type = FoldType.HINGE;
                break;
            case 2:
                type = FoldType.FOLD;
                break;
            default:
                return null;
        }

        DevicePosture posture;
        // State 1 becomes FLAT and 2 becomes HALF_OPENED; any other state rejects the feature.
        switch (feature.getState()) {
            case 1:
                posture = DevicePosture.FLAT;
                break;
            case 2:
                posture = DevicePosture.HALF_OPENED;
                break;
            default:
                return null;
        }

        Bounds bounds = new Bounds(feature.getBounds());
        Rect windowBounds = windowMetrics.getWindowBounds();
        // Skip empty features, features spanning neither the full width nor the full height, and features covering the whole window
        if (bounds.bottom - bounds.top == 0 && bounds.right - bounds.left == 0) {
            return null;
        } else if (bounds.right - bounds.left != windowBounds.width() && bounds.bottom - bounds.top != windowBounds.height()) {
            return null;
        } else if (bounds.right - bounds.left >= windowBounds.width() || bounds.bottom - bounds.top >= windowBounds.height()) {
            return bounds.right - bounds.left == windowBounds.width() && bounds.bottom - bounds.top == windowBounds.height() ? null : new FoldingInfo(new Bounds(feature.getBounds()), type, posture);
        } else {
            return null;
        }
    }

    public static WindowLayoutState mapWindowLayoutInfo(WindowMetrics windowMetrics, WindowLayoutInfo info) {
        List<DisplayFeature> displayFeatures = info.getDisplayFeatures();
        ArrayList features = new ArrayList();

        // Each FoldingFeature is checked against the same window metrics.
        for (DisplayFeature feature : displayFeatures) {
            if (feature instanceof FoldingFeature) {
                FoldingInfo foldingInfo = mapFoldingFeature(windowMetrics, (FoldingFeature) feature);
                if (foldingInfo != null) {
                    features.add(foldingInfo);
                }
            }
        }

        return new WindowLayoutState(features);

    }
}

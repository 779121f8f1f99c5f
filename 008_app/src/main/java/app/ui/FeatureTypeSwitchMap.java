/*
 * Maps FeatureType constants by ordinal to case numbers 1 to 3 for Makeup, Filter and
 * FaceDistortion, in that order.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.FeatureType;

public final class FeatureTypeSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$ies$effectcreator$swig$FeatureType;

    static {
        // Unlisted constants keep 0. A constant missing at run time raises NoSuchFieldError, which
        // is swallowed so the rest of the table still fills.
        int[] featureType = new int[FeatureType.values().length];
        try {
            featureType[FeatureType.FeatureType_Makeup.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            // Intentionally ignored.
        }
        try {
            featureType[FeatureType.FeatureType_Filter.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            // Intentionally ignored.
        }
        try {
            featureType[FeatureType.FeatureType_FaceDistortion.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
            // Intentionally ignored.
        }
        $SwitchMap$com$bytedance$ies$effectcreator$swig$FeatureType = featureType;
    }
}

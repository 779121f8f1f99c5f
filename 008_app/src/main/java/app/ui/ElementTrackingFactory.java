/*
 * Builds a tracking config for an effect, with the element centered at (0.5, 0.5) and at full size
 * (1.0, 1.0).
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Pair;

public final class ElementTrackingFactory {
    public static ElementTrackingConfig createTrackingConfig(Effect effect) {
        Pair<Double, Double> anchor = new Pair<>(0.5, 0.5);
        Pair<Double, Double> size = new Pair<>(1.0, 1.0);

        String trackingType = null;
        // A null effect skips the extras lookup.
        if (effect != null) {
            trackingType = EffectExtras.optString(EffectExtras.extrasOf(effect), "ame_tracking_type");
        }
        if (trackingType == null) {
            TrackingType type = TrackingType.TRACKING_TYPE_FOREGROUND;
            type.getTypeName();
        }

        // 4088 has both bit 16 and bit 1024 set, so the 0.0f scale argument is replaced by 1.0f
        // and trackingType is empty.
        return new ElementTrackingConfig(anchor, size, 0.0f, 4088);
    }
}

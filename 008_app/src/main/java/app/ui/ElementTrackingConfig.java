/*
 * Immutable description of how an element is tracked: anchor and size as coordinate pairs,
 * rotation, scale, start and end element ids, three flags, a tracking type name and an enabled
 * switch. The short constructor fixes every field except anchor, size and the masked scale and
 * type. The static DEFAULT is built through that constructor.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.ElementId;

import kotlin.Pair;

public final class ElementTrackingConfig {
    public static final ElementTrackingConfig DEFAULT;

    public final Pair<Double, Double> anchor;
    public final Pair<Double, Double> size;
    public final double rotation;
    public final float scale;
    public final ElementId startId;
    public final ElementId endId;
    public final boolean visible;
    public final boolean locked;
    public final boolean flipped;
    public final String trackingType;
    public final boolean enabled;

    public ElementTrackingConfig(Pair<Double, Double> anchor, Pair<Double, Double> size, double rotation, float scale, ElementId startId, ElementId endId, boolean visible, boolean locked, boolean flipped, String trackingType, boolean enabled) {
        this.anchor = anchor;
        this.size = size;
        this.rotation = rotation;
        this.scale = scale;
        this.startId = startId;
        this.endId = endId;
        this.visible = visible;
        this.locked = locked;
        this.flipped = flipped;
        this.trackingType = trackingType;
        this.enabled = enabled;
    }

    // Bit 16 of mask defaults scale to 1, bit 1024 defaults trackingType to "".
    public ElementTrackingConfig(Pair<Double, Double> anchor, Pair<Double, Double> size, float scale, int mask) {
        // Without bit 1024, trackingType is null, because there is no type argument to fall back
        // on. Rotation is always 0, both ids are null and all flags are false.
        this(anchor, size, 0.0, (mask & 16) != 0 ? 1.0f : scale, null, null, false, false, false,
                (mask & 1024) != 0 ? "" : null, false);
    }

    static {
        Pair<Double, Double> anchor = new Pair<>(0.5, 0.5);
        Pair<Double, Double> size = new Pair<>(1.0, 1.0);
        TrackingType type = TrackingType.TRACKING_TYPE_BACKGROUND;
        type.getTypeName();
        // 4064 has bit 1024 set and bit 16 clear, so scale stays at the passed 1.0f and
        // trackingType becomes "". The anchor is the center (0.5, 0.5) and the size is (1.0, 1.0).
        DEFAULT = new ElementTrackingConfig(anchor, size, 1.0f, 4064);
    }
}

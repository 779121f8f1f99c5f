/*
 * Holds the immutable settings for a magnifier: size in pixels, initial zoom, stroke color
 * attribute, elevation, corner radius and a clipping flag. The no-argument constructor fills in
 * defaults. withStyleAttr derives a copy that changes only the stroke color attribute.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class MagnifierConfig {

    public final int width;
    public final int height;
    public final float initialZoom;
    public final int strokeColorAttr;
    public final float elevation;
    public final float cornerRadius;
    public final boolean clippingEnabled;

    public MagnifierConfig() {
        // Arguments follow the constructor's parameter order, not the field order: zoom 1.5,
        // elevation from 8, corner radius from 100, width 80 dp and height 60 dp in px, stroke
        // attribute a2m, clipping on.
        this(
                1.5F,
                DimensionUtils.toDp(Integer.valueOf(8)),
                DimensionUtils.toDp(Integer.valueOf(100)),
                DensityUtils.dpToPx(DimensionUtils.toDp(80)),
                DensityUtils.dpToPx(DimensionUtils.toDp(60)),
                R.attr.a2m,
                true
        );
    }

    public static MagnifierConfig withStyleAttr(MagnifierConfig config, int styleAttr) {
        int width = config.width;
        int height = config.height;
        float initialZoom = config.initialZoom;
        float elevation = config.elevation;
        float cornerRadius = config.cornerRadius;
        boolean clippingEnabled = config.clippingEnabled;
        // Copies every other field unchanged and leaves the source config untouched; a null config
        // throws NullPointerException.
        return new MagnifierConfig(initialZoom, elevation, cornerRadius, width, height, styleAttr, clippingEnabled);
    }

    /**
     * The parameter order differs from the field order, with width and height fourth and fifth, so
     * new callers must pass positions carefully.
     */
    public MagnifierConfig(float initialZoom, float elevation, float cornerRadius, int width, int height, int strokeColorAttr, boolean clippingEnabled) {
        this.width = width;
        this.height = height;
        this.initialZoom = initialZoom;
        this.strokeColorAttr = strokeColorAttr;
        this.elevation = elevation;
        this.cornerRadius = cornerRadius;
        this.clippingEnabled = clippingEnabled;
    }
}

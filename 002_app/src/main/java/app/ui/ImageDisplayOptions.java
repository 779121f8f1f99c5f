/*
 * Mutable set of display settings whose build call hands the whole object to a new CircleOptions;
 * overlayMode starts as BITMAP_ONLY and the numeric fields start at zero.
 */
package app.ui;

public final class ImageDisplayOptions {
    public float blurRadius;
    public int borderColor;
    public int borderWidth;
    public boolean enabled;
    public float padding;
    public OverlayMode overlayMode = OverlayMode.BITMAP_ONLY;
    public ImagePostprocessor postprocessor;
    public float scale;

    public final CircleOptions build() {
        return new CircleOptions(this);
    }

    public final void setScale(float f) {
        this.scale = f;
    }
}

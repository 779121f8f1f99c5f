/*
 * Reads once, at class load, whether image editing may hand off to autocut resize, and caches the
 * result.
 */
package app.ui;

public final class ImageEditAutocutFeature {

    public static final boolean enabled;

    static {
        boolean initial = ImageEditAutocutFeature.enabled;
        enabled = Settings3.get().getBoolean(31744, "image_edit_go_to_autocut_resize_enable", true, true);
    }
}

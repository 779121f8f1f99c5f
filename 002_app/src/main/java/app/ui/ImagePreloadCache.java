/*
 * A Logger6 fixed to the explore and image_preload tag strings.
 */
package app.ui;

public final class ImagePreloadCache extends Logger6 {
    public ImagePreloadCache() {
        super("explore", "image_preload");
    }
}

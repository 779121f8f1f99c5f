/*
 * Edit layer type named "stickerBackground", with an ID constant of 0.
 */
package app.ui;

public final class StickerBackgroundType extends EditLayerType {
    public static final int ID = 0;

    public StickerBackgroundType() {
        super("stickerBackground");
    }
}

/*
 * Edit layer type named "stickerFace", with an ID constant of 0.
 */
package app.ui;

public final class StickerFaceType extends EditLayerType {
    public static final int ID = 0;

    public StickerFaceType() {
        super("stickerFace");
    }
}

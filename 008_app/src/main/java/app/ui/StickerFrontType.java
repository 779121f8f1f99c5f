/*
 * Edit layer type named "stickerFront", with an ID constant of 0.
 */
package app.ui;

public final class StickerFrontType extends EditLayerType {
    public static final int ID = 0;

    public StickerFrontType() {
        super("stickerFront");
    }
}

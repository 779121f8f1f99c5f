/*
 * Edit layer type named "stickerFollow", with an ID constant of 0.
 */
package app.ui;

public final class StickerFollowType extends EditLayerType {
    public static final int ID = 0;

    public StickerFollowType() {
        super("stickerFollow");
    }
}

/*
 * Immutable pair of a media asset list and the Diagnostics counts that go with it.
 */
package app.ui;

public final class FrameInputBundle {
    public final MediaAssetList assets;
    public final Diagnostics diagnostics;

    public FrameInputBundle(MediaAssetList mediaAssetList, Diagnostics diagnostics) {
        this.assets = mediaAssetList;
        this.diagnostics = diagnostics;
    }
}

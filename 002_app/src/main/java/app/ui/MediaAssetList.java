/*
 * Holds a list of assets, made with toList from the list passed in.
 */
package app.ui;

import java.util.List;

public final class MediaAssetList {
    public final List<MediaAsset> assets;

    public MediaAssetList(List<MediaAsset> list) {
        this.assets = CollectionsKt.toList(list);
    }
}

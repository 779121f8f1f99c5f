/*
 * Wraps each MediaModel in an AutoPickAsset and fills its album type from the model's albumClass
 * through normalizeAlbum. Other filters call normalizeAlbum too when they compare album names.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.b0;

public final class AssetMapper {
    public static List toAssets(List list) {
        ArrayList assets = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        // Every input element is cast to MediaModel, so a list holding anything else fails here.
        for (MediaModel model : (List<MediaModel>) list) {
            AutoPickAsset asset = new AutoPickAsset(model);
            asset.albumType = normalizeAlbum(model.albumClass);
            assets.add(asset);
        }
        return assets;
    }

    // Trimmed value, or null when missing or blank
    public static String normalizeAlbum(String value) {
        if (value != null) {
            String trimmed = b0.LJLJI(value).toString();
            if (trimmed != null && trimmed.length() > 0) {
                return trimmed;
            }
        }
        return null;
    }
}

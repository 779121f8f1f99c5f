/*
 * A required filter stage that removes assets whose getAssetId is in the store's disabled-id set.
 * It returns the input list itself when that set is empty and a new list otherwise. It never
 * suspends, so it does not use the continuation.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Filter step that drops assets whose id is in the media store's disabled
 * set. If the set is empty the list is returned unchanged.
 */
public final class DisabledMediaFilter implements FilterStage {

    public final MediaStore2 mediaStore;

    public DisabledMediaFilter(MediaStore2 mediaStore) {
        this.mediaStore = mediaStore;
    }

    @Override
    public final Object apply(List<AutoPickAsset> assets, FilterContext context,
            Continuation<? super List<AutoPickAsset>> continuation) {
        MediaStore2 store = this.mediaStore;
        // A null store and a null set are both treated as an empty set, which passes every asset
        // through.
        Set disabledIds = store != null ? store.getDisabledMediaIds() : null;
        if (disabledIds == null) {
            disabledIds = EmptySet.INSTANCE;
        }

        if (disabledIds.isEmpty()) {
            Logger11.log(EditorAgentLogger.instance, "AutoPick-DisabledMedia", "No disabled media, skip");
            return assets;
        }

        ArrayList<AutoPickAsset> kept = new ArrayList<>();
        for (AutoPickAsset asset : assets) {
            if (!disabledIds.contains(asset.getAssetId())) {
                kept.add(asset);
            }
        }

        // Logs the input size, the kept size and their difference; for example, 10 assets with 3
        // disabled log "10 → 7 (disabled 3)".
        Logger11.log(EditorAgentLogger.instance, "AutoPick-DisabledMedia",
                "Filter: " + assets.size() + " → " + kept.size()
                        + " (disabled " + (assets.size() - kept.size()) + ')');
        return kept;
    }

    @Override
    public final String getName() {
        return "DisabledMediaFilter";
    }

    @Override
    public final boolean isOptional() {
        return false;
    }
}

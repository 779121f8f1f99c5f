/*
 * Holds the nearby-section state for a POI page. It starts in a loading state and caches up to 20
 * nearby results keyed by tab code.
 */
package com.ss.android.ugc.aweme.poi.detail.nearby;

import app.ui.NearbyModelWrapper;
import app.ui.SlashPageHost;
import ui.UiEventLoading;
import ui.ViewModelState;

import android.util.LruCache;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiDiscoveryCard;

import java.util.List;

public final class PoiDetailNearbyViewModel extends AssemViewModel {
    public String cityCode;
    /**
     * Once a 21st tab code is stored, the least recently used entry is evicted.
     */
    public final LruCache<String, PoiNearbyModel> nearbyModelCache = new LruCache<>(20);
    public String poiId;
    public SlashPageHost pageHost;

    @Override
    public final ViewModelState defaultState() {
        return new NearbyModelWrapper(UiEventLoading.LOADING);
    }

    /**
     * Only models with a tab code and a non-empty POI list are stored. A null, untabbed or empty
     * result is ignored and never overwrites the entry already cached for that tab.
     */
    public final void cacheNearbyModel(PoiNearbyModel poiNearbyModel) {
        if (poiNearbyModel != null) {
            String currentTabCode = poiNearbyModel.getCurrentTabCode();
            List<PoiDiscoveryCard> poiList;
            if (currentTabCode != null && (poiList = poiNearbyModel.getPoiList()) != null && !poiList.isEmpty()) {
                this.nearbyModelCache.put(currentTabCode, poiNearbyModel);
            }
        }
    }
}

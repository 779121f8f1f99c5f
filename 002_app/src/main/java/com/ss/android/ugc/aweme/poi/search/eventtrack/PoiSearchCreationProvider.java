/*
 * Supplies POI search creation-event parameters. It finds the PoiSearchSource registered on the
 * host under the default key and copies the source's name, id, type and extras into a
 * PoiSearchCreationParam.
 */
package com.ss.android.ugc.aweme.poi.search.eventtrack;

import app.ui.AbilityHost;
import app.ui.EventParams;
import app.ui.PoiSearchCreationParam;
import app.ui.PoiSearchSource;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

import java.util.Map;

public final class PoiSearchCreationProvider implements IPoiSearchProvider {
    public final AbilityHost eventContext;

    public PoiSearchCreationProvider(AbilityHost eventContext) {
        this.eventContext = eventContext;
    }

    @Override
    public final EventParams getParam() {
        // If either the holder or its source is missing, every string stays empty and extras stays
        // null.
        SourceHolder holder = SourceRegistry.find(this.eventContext, "source_default_key", PoiSearchSource.class, null);
        PoiSearchSource source = holder != null ? (PoiSearchSource) holder.getSource() : null;

        // Strings default to empty rather than null, so the three passed on are never null.
        String poiId = "";
        String poiType = "";
        String poiName = "";
        Map<String, String> extraInfo = null;

        if (source != null) {
            if (source.name != null) {
                poiName = source.name;
            }

            if (source.type != null) {
                poiType = source.type;
            }

            if (source.poiId != null) {
                poiId = source.poiId;
            }

            // Extras are passed on as they are and may be null.
            extraInfo = source.extras;
        }

        return new PoiSearchCreationParam(poiName, poiId, poiType, extraInfo);
    }

}

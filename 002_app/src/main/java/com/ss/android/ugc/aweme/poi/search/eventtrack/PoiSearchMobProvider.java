/*
 * Supplies POI search mob-event parameters. It looks up the PoiSearchSource on the host and passes
 * that source's recall source and index into a PoiSearchMobParam.
 */
package com.ss.android.ugc.aweme.poi.search.eventtrack;

import app.ui.AbilityHost;
import app.ui.EventParams;
import app.ui.PoiSearchMobParam;
import app.ui.PoiSearchSource;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

public final class PoiSearchMobProvider implements IPoiSearchProvider {
    public final AbilityHost eventContext;

    public PoiSearchMobProvider(AbilityHost eventContext) {
        this.eventContext = eventContext;
    }

    @Override
    public final EventParams getParam() {
        SourceHolder holder = SourceRegistry.find(this.eventContext, "source_default_key", PoiSearchSource.class, null);
        PoiSearchSource source = holder != null ? (PoiSearchSource) holder.getSource() : null;
        // Unlike the creation provider, these stay null when no source is found, and index can
        // also be null from the source itself.
        String recallSource = null;
        Integer index = null;
        if (source != null){
            recallSource = source.recallSource;
            index = source.index;
        }
        return new PoiSearchMobParam(recallSource, index);
    }

}

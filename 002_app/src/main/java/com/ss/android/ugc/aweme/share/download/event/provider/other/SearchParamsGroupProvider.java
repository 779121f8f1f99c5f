/*
 * Builds a SearchParams group from only the extra field of the DownloadEvent in the default-scope
 * registry, returning null if no holder or source is found.
 */
package com.ss.android.ugc.aweme.share.download.event.provider.other;

import app.ui.DownloadEvent;
import app.ui.EventParam2;
import app.ui.SearchParams;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

import com.bytedance.provider.impl.GScope;
import com.ss.android.ugc.aweme.share.download.event.provider.BaseDownloadParamsGroupProvider;

public final class SearchParamsGroupProvider implements BaseDownloadParamsGroupProvider {
    
    @Override
    public final EventParam2 getParam() {
        SourceHolder<DownloadEvent> holder = SourceRegistry.lookup(GScope.DEFAULT, "Download", DownloadEvent.class, null);
        if (holder != null) {
            DownloadEvent source = holder.getSource();
            if (source != null) {
                // No aweme is read here, so this group depends only on what the source put in
                // extra.
                return new SearchParams(source.extra);
            }
        }
        return null;
    }
}

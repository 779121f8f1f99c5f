/*
 * Builds an ExploreParams group from a DownloadAwemeEvent, not a plain DownloadEvent, fetched from
 * the default-scope registry under "Download"; null means no such source.
 */
package com.ss.android.ugc.aweme.share.download.event.provider.other;

import app.ui.DownloadAwemeEvent;
import app.ui.EventParam2;
import app.ui.ExploreParams;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

import com.bytedance.provider.impl.GScope;
import com.ss.android.ugc.aweme.share.download.event.provider.BaseDownloadParamsGroupProvider;

public final class ExploreParamsGroupProvider implements BaseDownloadParamsGroupProvider {
    
    @Override
    public final EventParam2 getParam() {
        SourceHolder<DownloadAwemeEvent> holder = SourceRegistry.lookup(GScope.DEFAULT, "Download", DownloadAwemeEvent.class, null);
        if (holder != null) {
            DownloadAwemeEvent source = holder.getSource();
            if (source != null) {
                // Unlike LandscapeParams, this constructor takes the aweme first and then the two
                // labels.
                return new ExploreParams(source.aweme, source.label, source.subLabel);
            }
        }
        return null;
    }
}

/*
 * Returns a StoryParams group wrapping the aweme from the DownloadEvent registered under
 * "Download" in the default scope, or null when the registry holds no source.
 */
package com.ss.android.ugc.aweme.share.download.event.provider.other;

import app.ui.DownloadEvent;
import app.ui.EventParam2;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;
import app.ui.StoryParams;

import com.bytedance.provider.impl.GScope;
import com.ss.android.ugc.aweme.share.download.event.provider.BaseDownloadParamsGroupProvider;

public final class StoryParamsGroupProvider implements BaseDownloadParamsGroupProvider {
    
    @Override
    public final EventParam2 getParam() {
        // A null holder and a null source both lead to the final return of null rather than an
        // exception.
        SourceHolder<DownloadEvent> holder = SourceRegistry.lookup(GScope.DEFAULT, "Download", DownloadEvent.class, null);
        if (holder != null) {
            DownloadEvent source = holder.getSource();
            if (source != null) {
                return new StoryParams(source.aweme);
            }
        }
        return null;
    }
}

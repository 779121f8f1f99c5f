/*
 * Packages the extra field and aweme of the registered DownloadEvent into an UpvoteParams group
 * for the download event, or returns null when no source is registered.
 */
package com.ss.android.ugc.aweme.share.download.event.provider.other;

import app.ui.DownloadEvent;
import app.ui.EventParam2;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;
import app.ui.UpvoteParams;

import com.bytedance.provider.impl.GScope;
import com.ss.android.ugc.aweme.share.download.event.provider.BaseDownloadParamsGroupProvider;

public final class UpvoteParamsGroupProvider implements BaseDownloadParamsGroupProvider {
    
    @Override
    public final EventParam2 getParam() {
        SourceHolder<DownloadEvent> holder = SourceRegistry.lookup(GScope.DEFAULT, "Download", DownloadEvent.class, null);
        if (holder != null) {
            DownloadEvent source = holder.getSource();
            if (source != null) {
                // The extra field goes first and the aweme second, the same argument order
                // NearByParams takes.
                return new UpvoteParams(source.extra, source.aweme);
            }
        }
        return null;
    }
}

/*
 * Supplies an EcomParams group for the download event by wrapping the aweme of the registered
 * DownloadEvent, returning null if the registry has nothing for "Download".
 */
package com.ss.android.ugc.aweme.share.download.event.provider.other;

import app.ui.DownloadEvent;
import app.ui.EcomParams;
import app.ui.EventParam2;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

import com.bytedance.provider.impl.GScope;
import com.ss.android.ugc.aweme.share.download.event.provider.BaseDownloadParamsGroupProvider;

public final class EcomParamsGroupProvider implements BaseDownloadParamsGroupProvider {
    
    @Override
    public final EventParam2 getParam() {
        SourceHolder<DownloadEvent> holder = SourceRegistry.lookup(GScope.DEFAULT, "Download", DownloadEvent.class, null);
        if (holder != null) {
            DownloadEvent source = holder.getSource();
            if (source != null) {
                // Only the aweme is passed on; the other DownloadEvent fields stay out of this
                // group.
                return new EcomParams(source.aweme);
            }
        }
        return null;
    }
}

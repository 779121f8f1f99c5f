/*
 * Wraps the extra field and aweme of the registered DownloadEvent into a NearByParams group for
 * the download event, or yields null when the registry has no source.
 */
package com.ss.android.ugc.aweme.share.download.event.provider.other;

import app.ui.DownloadEvent;
import app.ui.EventParam2;
import app.ui.NearByParams;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

import com.bytedance.provider.impl.GScope;
import com.ss.android.ugc.aweme.share.download.event.provider.BaseDownloadParamsGroupProvider;

public final class NearByParamsGroupProvider implements BaseDownloadParamsGroupProvider {
    
    @Override
    public final EventParam2 getParam() {
        SourceHolder<DownloadEvent> holder = SourceRegistry.lookup(GScope.DEFAULT, "Download", DownloadEvent.class, null);
        if (holder != null) {
            DownloadEvent source = holder.getSource();
            if (source != null) {
                // Both fields are read from the same source fetched from the holder above.
                return new NearByParams(source.extra, source.aweme);
            }
        }
        return null;
    }
}

/*
 * Builds a DualStreamParams group from the aweme of the DownloadEvent looked up under "Download"
 * in the default scope, or returns null when none is found.
 */
package com.ss.android.ugc.aweme.share.download.event.provider.other;

import app.ui.DownloadEvent;
import app.ui.DualStreamParams;
import app.ui.EventParam2;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

import com.bytedance.provider.impl.GScope;
import com.ss.android.ugc.aweme.share.download.event.provider.BaseDownloadParamsGroupProvider;

public final class DualStreamParamsGroupProvider implements BaseDownloadParamsGroupProvider {
    
    @Override
    public final EventParam2 getParam() {
        // Both the holder and its source can be null, and each is checked before any field of the
        // event is read.
        SourceHolder<DownloadEvent> holder = SourceRegistry.lookup(GScope.DEFAULT, "Download", DownloadEvent.class, null);
        if (holder != null) {
            DownloadEvent source = holder.getSource();
            if (source != null) {
                return new DualStreamParams(source.aweme);
            }
        }
        return null;
    }
}

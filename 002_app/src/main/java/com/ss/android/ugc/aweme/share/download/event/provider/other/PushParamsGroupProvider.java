/*
 * Builds a PushParams group holding only the aid of the registered DownloadEvent's aweme, found
 * under "Download" in the default scope, and returns null when no source exists.
 */
package com.ss.android.ugc.aweme.share.download.event.provider.other;

import app.ui.DownloadEvent;
import app.ui.EventParam2;
import app.ui.PushParams;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

import com.bytedance.provider.impl.GScope;
import com.ss.android.ugc.aweme.share.download.event.provider.BaseDownloadParamsGroupProvider;

public final class PushParamsGroupProvider implements BaseDownloadParamsGroupProvider {
    
    @Override
    public final EventParam2 getParam() {
        SourceHolder<DownloadEvent> holder = SourceRegistry.lookup(GScope.DEFAULT, "Download", DownloadEvent.class, null);
        if (holder != null) {
            DownloadEvent source = holder.getSource();
            if (source != null) {
                // A registered source must carry a non-null aweme, since getAid is called on it
                // directly.
                return new PushParams(source.aweme.getAid());
            }
        }
        return null;
    }
}

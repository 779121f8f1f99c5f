/*
 * Returns a PoiParams group built from the aweme of the DownloadEvent registered under "Download"
 * in the default scope, or null if either the holder or the source is absent.
 */
package com.ss.android.ugc.aweme.share.download.event.provider.other;

import app.ui.DownloadEvent;
import app.ui.EventParam2;
import app.ui.PoiParams;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

import com.bytedance.provider.impl.GScope;
import com.ss.android.ugc.aweme.share.download.event.provider.BaseDownloadParamsGroupProvider;

public final class PoiParamsGroupProivder implements BaseDownloadParamsGroupProvider {
    
    @Override
    public final EventParam2 getParam() {
        // The lookup runs on every call rather than being cached, so each result follows the
        // source held at call time.
        SourceHolder<DownloadEvent> holder = SourceRegistry.lookup(GScope.DEFAULT, "Download", DownloadEvent.class, null);
        if (holder != null) {
            DownloadEvent source = holder.getSource();
            if (source != null) {
                return new PoiParams(source.aweme);
            }
        }
        return null;
    }
}

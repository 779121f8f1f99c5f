/*
 * Produces a SchoolParams group from the DownloadAwemeEvent registered under "Download" in the
 * default scope, carrying its aweme and both labels, and returns null when nothing is registered.
 */
package com.ss.android.ugc.aweme.share.download.event.provider.other;

import app.ui.DownloadAwemeEvent;
import app.ui.EventParam2;
import app.ui.SchoolParams;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

import com.bytedance.provider.impl.GScope;
import com.ss.android.ugc.aweme.share.download.event.provider.BaseDownloadParamsGroupProvider;

public final class SchoolParamsGroupProvider implements BaseDownloadParamsGroupProvider {
    
    @Override
    public final EventParam2 getParam() {
        // The class passed here, DownloadAwemeEvent, types the holder, which is why label and
        // subLabel can be read below.
        SourceHolder<DownloadAwemeEvent> holder = SourceRegistry.lookup(GScope.DEFAULT, "Download", DownloadAwemeEvent.class, null);
        if (holder != null) {
            DownloadAwemeEvent source = holder.getSource();
            if (source != null) {
                return new SchoolParams(source.aweme, source.label, source.subLabel);
            }
        }
        return null;
    }
}

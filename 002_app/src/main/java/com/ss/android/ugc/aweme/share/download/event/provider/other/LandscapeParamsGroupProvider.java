/*
 * Builds a LandscapeParams group from the DownloadLandscapeEvent registered under "Download" in
 * the default scope, passing its labels, aweme and landscape extras, and returns null when no
 * source is present.
 */
package com.ss.android.ugc.aweme.share.download.event.provider.other;

import app.ui.DownloadLandscapeEvent;
import app.ui.EventParam2;
import app.ui.LandscapeParams;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

import com.bytedance.provider.impl.GScope;
import com.ss.android.ugc.aweme.share.download.event.provider.BaseDownloadParamsGroupProvider;

public final class LandscapeParamsGroupProvider implements BaseDownloadParamsGroupProvider {
    
    @Override
    public final EventParam2 getParam() {
        SourceHolder<DownloadLandscapeEvent> holder = SourceRegistry.lookup(GScope.DEFAULT, "Download", DownloadLandscapeEvent.class, null);
        if (holder != null) {
            DownloadLandscapeEvent source = holder.getSource();
            if (source != null) {
                // The label comes before the aweme here, and the trailing null and 16 are passed
                // to the constructor unchanged.
                return new LandscapeParams(source.label, source.aweme, source.subLabel, source.landscapeExtra, null, 16);
            }
        }
        return null;
    }
}

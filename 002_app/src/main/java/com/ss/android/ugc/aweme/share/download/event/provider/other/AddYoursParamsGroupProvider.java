/*
 * Turns the DownloadEvent registered under the "Download" key in the default scope into an
 * AddYoursParams group built from its aweme.
 */
package com.ss.android.ugc.aweme.share.download.event.provider.other;

import app.ui.AddYoursParams;
import app.ui.DownloadEvent;
import app.ui.EventParam2;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

import com.bytedance.provider.impl.GScope;
import com.ss.android.ugc.aweme.share.download.event.provider.BaseDownloadParamsGroupProvider;

public final class AddYoursParamsGroupProvider implements BaseDownloadParamsGroupProvider {
    
    @Override
    public final EventParam2 getParam() {
        SourceHolder<DownloadEvent> holder = SourceRegistry.lookup(GScope.DEFAULT, "Download", DownloadEvent.class, null);
        if (holder != null) {
            DownloadEvent source = holder.getSource();
            if (source != null) {
                return new AddYoursParams(source.aweme);
            }
        }
        // Null means either no holder was found or its holder has no source yet, so no group is
        // produced.
        return null;
    }
}

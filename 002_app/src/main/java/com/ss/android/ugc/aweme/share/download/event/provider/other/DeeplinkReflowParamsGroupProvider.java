/*
 * Reads the current DownloadEvent from the registry and packages its deeplink and reflow extras
 * into a DeeplinkReflowParams group for the download event.
 */
package com.ss.android.ugc.aweme.share.download.event.provider.other;

import app.ui.DeeplinkReflowParams;
import app.ui.DownloadEvent;
import app.ui.EventParam2;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

import com.bytedance.provider.impl.GScope;
import com.ss.android.ugc.aweme.share.download.event.provider.BaseDownloadParamsGroupProvider;

public final class DeeplinkReflowParamsGroupProvider implements BaseDownloadParamsGroupProvider {
    
    @Override
    public final EventParam2 getParam() {
        SourceHolder<DownloadEvent> holder = SourceRegistry.lookup(GScope.DEFAULT, "Download", DownloadEvent.class, null);
        if (holder != null) {
            DownloadEvent source = holder.getSource();
            if (source != null) {
                // Argument order matters: deeplinkExtra goes first and reflowExtra second, and the
                // aweme is not used by this group.
                return new DeeplinkReflowParams(source.deeplinkExtra, source.reflowExtra);
            }
        }
        return null;
    }
}

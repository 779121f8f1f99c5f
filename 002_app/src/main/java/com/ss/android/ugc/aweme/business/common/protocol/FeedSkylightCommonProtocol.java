/*
 * Each bindSkylight call attaches a new SkylightCallback, built for the given host, to that host's
 * lifecycle; no state is kept between calls.
 */
package com.ss.android.ugc.aweme.business.common.protocol;

import app.ui.AssemHost;
import app.ui.LifecycleBinder;
import app.ui.SkylightCallback;

import com.ss.android.ugc.aweme.protocol.IFeedSkylightCommonProtocol;

public final class FeedSkylightCommonProtocol implements IFeedSkylightCommonProtocol {
    @Override
    public final void bindSkylight(AssemHost host) {
        LifecycleBinder.bindToHost(host, new SkylightCallback(host));
    }
}

/*
 * Binding is delegated entirely to SkylightBinder for the given host, and the class keeps no state
 * of its own.
 */
package com.ss.android.ugc.aweme.business.common.protocol;

import app.ui.AssemHost;
import app.ui.SkylightBinder;

import com.ss.android.ugc.aweme.protocol.IForYouFeedSkylightProtocol;

public final class ForYouFeedSkylightProtocol implements IForYouFeedSkylightProtocol {
    public static final int DEFAULT_TYPE = 0;
    @Override
    public final void bindSkylight(AssemHost host) {
        SkylightBinder.bind(host);
    }
}

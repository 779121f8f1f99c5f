/*
 * Registers the offline-push panel component factory with the component registry. It accepts only
 * panel contexts for which FragmentUtils5.isAvailable returns true, and it reports a fixed order
 * of 0.
 */
package com.ss.android.ugc.aweme.offlinepush.signal;

import app.ui.ComponentRegistry;
import app.ui.FragmentUtils5;
import app.ui.OfflinePushComponentFactory;
import app.ui.PanelContext;

import com.ss.android.ugc.feed.platform.panel.IPanelComponentRegistrar;

public final class OfflinePushComponentRegistrar implements IPanelComponentRegistrar {

    @Override
    public final void registerComponents(ComponentRegistry registry) {
        registry.addComponent(new OfflinePushComponentFactory());
    }

    @Override
    public final boolean accepts(PanelContext context) {
        return FragmentUtils5.isAvailable(context);
    }

    @Override
    public final int getOrder() {
        return 0;
    }
}

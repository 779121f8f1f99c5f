/*
 * Passes the standard model provider, the node and the view provider to FcpContainerAssem under
 * the fixed key "standardized_bottom_tag", together with a new AssemFactory. It also keeps the
 * same three references in its own fields. Neither onBind overload has a body, so binding an item
 * adds no work in this class.
 */
package com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel;

import app.ui.AssemFactory;
import app.ui.NodeDelegate;
import app.ui.StandardModelProvider;
import app.ui.ViewProvider;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.banner.ClientStandardModel;
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.assem.FcpContainerAssem;

import kotlin.jvm.functions.Function0;

public final class FcpBottomTagContainerAssem extends FcpContainerAssem {
    public final Function0<ClientStandardModel> standardModelProvider;
    public final NodeDelegate container;
    public final Function0<View> viewProvider;

    @Override
    public final void onBind(Object item) {
    }

    public FcpBottomTagContainerAssem(StandardModelProvider standardModelProvider, VideoBottomDescLabelContainer node, ViewProvider viewProvider) {
        // The key string and the new AssemFactory are fixed here; callers choose only the
        // provider, the node and the view provider.
        super(standardModelProvider, "standardized_bottom_tag", node, new AssemFactory(), viewProvider);
        this.standardModelProvider = standardModelProvider;
        this.container = node;
        this.viewProvider = viewProvider;
    }

    @Override
    public final void onBind(VideoItemParams videoItemParams) {
    }
}

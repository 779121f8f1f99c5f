/*
 * Builds a PanelPlayExecutor bound to the given DataChannel, and reports the fixed name "panel"
 * and id 2 that set it apart from the lottie (3) and name capsule (4) factories.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.executor.executoriml.panel;

import shared.PanelPlayExecutor;
import shared.PlayExecutor;

import com.bytedance.android.livesdk.executor.PlayExecutorFactory;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PanelPlayExecutorFactory implements PlayExecutorFactory {
    @Override
    public final PlayExecutor createExecutor(DataChannel channel) {
        return new PanelPlayExecutor(channel);
    }

    @Override
    public final String getName() {
        return "panel";
    }

    @Override
    public final int getId() {
        return 2;
    }
}

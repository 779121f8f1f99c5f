/*
 * Builds a NameCapsuleExecutor bound to the given DataChannel, and reports the fixed name
 * "name_capsule" and id 4 that set it apart from the panel (2) and lottie (3) factories.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.executor.executoriml.namecapsule;

import app.ui.NameCapsuleExecutor;
import shared.PlayExecutor;

import com.bytedance.android.livesdk.executor.PlayExecutorFactory;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class NameCapsuleExecutorFactory implements PlayExecutorFactory {
    @Override
    public final PlayExecutor createExecutor(DataChannel channel) {
        return new NameCapsuleExecutor(channel);
    }

    @Override
    public final String getName() {
        return "name_capsule";
    }

    @Override
    public final int getId() {
        return 4;
    }
}

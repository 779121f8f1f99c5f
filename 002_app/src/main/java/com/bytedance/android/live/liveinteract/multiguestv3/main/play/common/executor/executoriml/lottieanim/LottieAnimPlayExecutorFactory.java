/*
 * Builds a LottieAnimPlayExecutor bound to the given DataChannel, and reports the fixed name
 * "lottie_anim" and id 3 that set it apart from the panel (2) and name capsule (4) factories.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.executor.executoriml.lottieanim;

import shared.LottieAnimPlayExecutor;
import shared.PlayExecutor;

import com.bytedance.android.livesdk.executor.PlayExecutorFactory;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LottieAnimPlayExecutorFactory implements PlayExecutorFactory {
    @Override
    public final PlayExecutor createExecutor(DataChannel channel) {
        return new LottieAnimPlayExecutor(channel);
    }

    @Override
    public final String getName() {
        return "lottie_anim";
    }

    @Override
    public final int getId() {
        return 3;
    }
}

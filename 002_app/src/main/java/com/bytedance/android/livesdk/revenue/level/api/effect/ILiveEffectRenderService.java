/*
 * Declares the two-method render service contract, extending IBaseService, that
 * LiveEffectRenderService implements.
 */
package com.bytedance.android.livesdk.revenue.level.api.effect;

import app.ui.BarrageCallback;
import app.EffectRenderer;
import app.ui.IBaseService;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface ILiveEffectRenderService extends IBaseService {
    /**
     * The two booleans sit next to each other, so swapping them at a call site still compiles.
     */
    void reportEffectUnavailable(DataChannel dataChannel, boolean isLowDev, boolean previous, String giftId);
    EffectRenderer createRenderer(DataChannel dataChannel, BarrageCallback barrageCallback, FrameLayout frameLayout, Context context);
}

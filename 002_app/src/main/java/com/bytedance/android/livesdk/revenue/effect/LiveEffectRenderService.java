/*
 * Implements the render service interface with no state of its own: one method forwards an
 * unavailability report to RenderEventReporter, and the other builds an EffectRenderer.
 */
package com.bytedance.android.livesdk.revenue.effect;

import app.ui.BarrageCallback;
import app.EffectRenderer;
import app.ui.LogIdHelper;
import app.ui.RenderEventReporter;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.android.livesdk.revenue.level.api.effect.ILiveEffectRenderService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public class LiveEffectRenderService implements ILiveEffectRenderService {
    @Override
         public final void reportEffectUnavailable(DataChannel dataChannel, boolean isLowDev, boolean previous, String giftId) {
        // The event code is 10001, and the reason string depends on isLowDev: true gives
        // "low_device", false gives the channel-unready value; giftId is passed both directly and
        // as the seed for the log id.
        RenderEventReporter.report(10001, dataChannel, giftId, LogIdHelper.generateLogId(giftId),  isLowDev ? "low_device" : "gecko_channel_unready", previous);
    }

    @Override
    public final EffectRenderer createRenderer(DataChannel dataChannel, BarrageCallback barrageCallback, FrameLayout frameLayout, Context context) {
        // A new renderer is built on every call, and no instance is cached or reused.
        return new EffectRenderer(dataChannel, barrageCallback, frameLayout, context);
    }
}

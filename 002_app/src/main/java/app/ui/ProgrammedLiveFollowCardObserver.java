/*
 * Listens on the menu visibility channel and drives the follow card through state shared on
 * LandscapeElementSpec: sceneMode, the card's visible flag, and a handler. An event with visible
 * false clears the lowest sceneMode bit and the card flag, then posts DelayedVisibilityRunnable
 * after 20 seconds. An event with visible true sets that bit and sends a follow card visibility.
 */
package app.ui;

import app.lambdas.DelayedVisibilityRunnable;

import android.os.Handler;

import com.bytedance.android.livesdk.dataChannel.ProgrammedLiveFollowCardVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.ProgrammedLiveMenuVisibilityChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class ProgrammedLiveFollowCardObserver extends DataChannelSceneObserver {
    public final LandscapeElementSpec holder;

    public ProgrammedLiveFollowCardObserver(LandscapeElementSpec holder) {
        super(true);
        this.holder = holder;
    }

    @Override
    public void dispose(LayeredElementContext context, ConstraintProperty property) {
        ((Handler) this.holder.handlerLazy.getValue()).removeCallbacksAndMessages(null);
    }

    @Override
    public Class<ProgrammedLiveMenuVisibilityChannel> getType() {
        return ProgrammedLiveMenuVisibilityChannel.class;
    }

    @Override
    public void onEvent(LayeredElementContext context, ConstraintProperty property, Object dataEvent) {
        VisibilityEventData data = (VisibilityEventData) dataEvent;
        boolean isMenuVisible = !data.visible;
        ((Handler) this.holder.handlerLazy.getValue()).removeCallbacksAndMessages(null);
        LandscapeElementSpec h = this.holder;
        int mode = h.sceneMode;
        // Example: mode 3 with an event whose visible is false becomes 2, and mode 2 with visible
        // true becomes 3; other bits are kept.
        h.sceneMode = isMenuVisible ? (mode & ~1) : (mode | 1);
        LandscapeElementSpec h2 = this.holder;
        if (isMenuVisible) {
            h2.visible = false;
            ViewUtils.postDelayed(20000L, (Handler) this.holder.handlerLazy.getValue(), new DelayedVisibilityRunnable(this.holder, 100));
        } else {
            DataChannel channel = h2.context.getDataChannel();
            boolean visibleToSend = false;
            // The lowest bit was just set above, so sceneMode is at least 1 here and the card is
            // sent false.
            if (this.holder.sceneMode == 0) {
                if (this.holder.visible) {
                    visibleToSend = true;
                }
            }
            channel.k00(
                    ProgrammedLiveFollowCardVisibilityChannel.class,
                    new FollowCardVisibilityData(visibleToSend)
            );
        }
    }
}

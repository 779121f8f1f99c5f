/*
 * Listener that reacts to any effect change by checking the cached effects map for the panel key.
 * It records on the owning GuestPreviewTracker whether that panel holds at least one effect. With
 * no effect, it calls wI0 on the owner's data channel with FaceDetectEvent and FALSE. With an
 * effect and an active owner, it queues a SingleArgRunnable on the UI thread. The callback's own
 * three arguments are never read.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.live.effect.api.FaceDetectEvent;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import lambdas.SingleArgRunnable;

public final class FaceDetectForEffect implements StickerChangeListener {
    public final GuestPreviewTracker owner;

    public FaceDetectForEffect(GuestPreviewTracker guestPreviewTracker) {
        this.owner = guestPreviewTracker;
    }

    @Override
    public final void onEffectChanged(LiveEffect liveEffect, String extra, boolean flag) {
        Map<String, Map<String, LiveEffect>> effectsByPanel = LiveCacheManager.getInstance().getEffectsByPanel();
        GuestPreviewTracker guestPreviewTracker = this.owner;
        String panelKey = ChannelKeys.PANEL_KEY;
        boolean hasEffect = true;
        if (!effectsByPanel.containsKey(panelKey) || effectsByPanel.get(panelKey).isEmpty()) {
            DataChannel channel = this.owner.dataChannel;
            if (channel != null) {
                channel.wI0(FaceDetectEvent.class, Boolean.FALSE);
            }
            hasEffect = false;
        }
        guestPreviewTracker.hasActiveEffect = hasEffect;
        GuestPreviewTracker guestPreviewTracker2 = this.owner;
        if (guestPreviewTracker2.hasActiveEffect && guestPreviewTracker2.isActive()) {
            Activity activity = this.owner.fragment.getActivity();
            if (activity != null) {
                // getActivity returns null once the fragment is detached, and in that case nothing
                // is queued.
                activity.runOnUiThread(new SingleArgRunnable(this.owner, 181));
            }
        }
    }
}

/*
 * Same effect-change handling as the tracker variant, but it writes its result into a
 * VideoModeContainer. On any change it decides from the cached effects map whether the panel key
 * has at least one effect and stores that on the owner. When there is none, it calls wI0 on the
 * owner's data channel with FaceDetectEvent and FALSE. When there is one and the owner is active,
 * it queues a SingleArgRunnable on the UI thread.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.live.effect.api.FaceDetectEvent;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import lambdas.SingleArgRunnable;

public final class FaceDetectForEffectV2 implements StickerChangeListener {
    public final VideoModeContainer owner;

    public FaceDetectForEffectV2(VideoModeContainer videoModeContainer) {
        this.owner = videoModeContainer;
    }

    @Override
    public final void onEffectChanged(LiveEffect liveEffect, String extra, boolean flag) {
        Map<String, Map<String, LiveEffect>> effectsByPanel = LiveCacheManager.getInstance().getEffectsByPanel();
        VideoModeContainer videoModeContainer = this.owner;
        String panelKey = ChannelKeys.PANEL_KEY;
        boolean containsKey = effectsByPanel.containsKey(panelKey);
        boolean hasEffect = false;
        Map<String, LiveEffect> panelEffects;
        // A key that is present but maps to null or to an empty map counts as no effect and takes
        // the else branch.
        if (containsKey && (panelEffects = effectsByPanel.get(panelKey)) != null && !panelEffects.isEmpty()) {
            hasEffect = true;
        } else {
            DataChannel channel = this.owner.dataChannel;
            if (channel != null) {
                channel.wI0(FaceDetectEvent.class, Boolean.FALSE);
            }
        }
        videoModeContainer.hasActiveEffect = hasEffect;
        VideoModeContainer videoModeContainer2 = this.owner;
        if (videoModeContainer2.hasActiveEffect && videoModeContainer2.isActive()) {
            Activity activity = this.owner.fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new SingleArgRunnable(this.owner, 186));
            }
        }
    }
}

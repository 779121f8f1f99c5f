/*
 * Effect-change listener bound to a GameStatusPresenter. Each callback looks up the panel key in
 * the cached effects map and stores on the presenter whether any effect is there. It ignores the
 * callback's arguments. An absent or empty panel triggers wI0 on the presenter's data channel with
 * FaceDetectEvent and FALSE. A present effect on an active presenter queues a SingleArgRunnable
 * onto the UI thread.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.live.effect.api.FaceDetectEvent;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import lambdas.SingleArgRunnable;

public final class FaceDetectForEffectV3 implements StickerChangeListener {
    public final GameStatusPresenter owner;

    public FaceDetectForEffectV3(GameStatusPresenter gameStatusPresenter) {
        this.owner = gameStatusPresenter;
    }

    @Override
    public final void onEffectChanged(LiveEffect liveEffect, String extra, boolean flag) {
        Map<String, Map<String, LiveEffect>> effectsByPanel = LiveCacheManager.getInstance().getEffectsByPanel();
        GameStatusPresenter gameStatusPresenter = this.owner;
        String panelKey = ChannelKeys.PANEL_KEY;
        boolean hasEffect = true;
        if (!effectsByPanel.containsKey(panelKey) || effectsByPanel.get(panelKey).isEmpty()) {
            DataChannel channel = this.owner.dataChannel;
            if (channel != null) {
                channel.wI0(FaceDetectEvent.class, Boolean.FALSE);
            }
            hasEffect = false;
        }
        gameStatusPresenter.hasActiveEffect = hasEffect;
        GameStatusPresenter gameStatusPresenter2 = this.owner;
        if (gameStatusPresenter2.hasActiveEffect && gameStatusPresenter2.isActive()) {
            Activity activity = this.owner.fragment.getActivity();
            if (activity != null) {
                // Nothing is queued when the fragment has no activity, which getActivity reports
                // as null.
                activity.runOnUiThread(new SingleArgRunnable(this.owner, 190));
            }
        }
    }
}

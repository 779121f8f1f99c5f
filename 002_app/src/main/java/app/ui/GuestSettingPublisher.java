/*
 * Posts an effect setting change to a data channel, but only when the video/audio memory setting
 * is enabled.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.event.GuestSettingChangeEvent;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPreviewPanelOptimizeConfigSetting;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GuestSettingPublisher {
    public static void publish(final DataChannel dataChannel, final LiveEffect liveEffect, final Boolean b, final GuestSettingCallback guestSettingCallback) {
        // With the setting off nothing is built or posted.
        if (!MultiGuestPreviewPanelOptimizeConfigSetting.INSTANCE.enableVideoAudioMemory()) {
            return;
        }
        final EffectSettingHolder effectSettingHolder = new EffectSettingHolder(liveEffect, b, guestSettingCallback);
        // The holder is posted under the GuestSettingChangeEvent key; a null channel drops the
        // event without error.
        if (dataChannel != null) {
            dataChannel.post(GuestSettingChangeEvent.class, effectSettingHolder);
        }
    }
}

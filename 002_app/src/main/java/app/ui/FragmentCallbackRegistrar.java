/*
 * Hooks a message listener to a portrait audience fragment's data channel by subscribing it, with
 * the fragment as first subscribe argument, to two event classes. Orientation change events reach
 * the listener only when they report visible. Full-video load events reach it only while the
 * fragment's full-video button widget has not attached. Both paths call the listener with null,
 * and each addCallback call adds two new subscriptions.
 */
package app.ui;

import com.bytedance.android.live.room.GameDualDeviceLoadFullVideoEvent;
import com.bytedance.android.live.room.VideoOrientationChangeChannel;
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;

public final class FragmentCallbackRegistrar implements CallbackRegistrar {
    public final PortraitAudienceInteractionFragment fragment;

    public FragmentCallbackRegistrar(PortraitAudienceInteractionFragment portraitAudienceInteractionFragment) {
        this.fragment = portraitAudienceInteractionFragment;
    }

    @Override
    public final void addCallback(MessageListener messageListener) {
        PortraitAudienceInteractionFragment portraitAudienceInteractionFragment = this.fragment;
        portraitAudienceInteractionFragment.dataChannel.subscribe(portraitAudienceInteractionFragment, VideoOrientationChangeChannel.class, new CallbackLambdaOnCheck(messageListener));
        portraitAudienceInteractionFragment.dataChannel.subscribe(portraitAudienceInteractionFragment, GameDualDeviceLoadFullVideoEvent.class, new CallbackLambdaOnAttached(portraitAudienceInteractionFragment, messageListener));
    }
}

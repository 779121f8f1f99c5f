/*
 * Callback that ignores its argument and sends a close_gift_toast_show event. The event is tagged
 * with the live_room page and source, the live category and the show action, and it carries the
 * fragment's data channel.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftToastLogger implements Function1 {
    public final AbsAudienceInteractionFragment fragment;

    public GiftToastLogger(AbsAudienceInteractionFragment absAudienceInteractionFragment) {
        this.fragment = absAudienceInteractionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        AbsAudienceInteractionFragment absAudienceInteractionFragment = this.fragment;
        // Throws a NullPointerException here if the fragment is null, before the event is built.
        absAudienceInteractionFragment.getClass();
        EventBuilder3 builder = EventFactory.create("close_gift_toast_show");
        builder.setPage("live_room");
        builder.setSource("live_room");
        builder.setCategory("live");
        builder.setAction("show");
        builder.attachChannel(absAudienceInteractionFragment.dataChannel);
        builder.send();
        return Unit.INSTANCE;
    }
}

/*
 * Runs gift setup for an audience fragment's room when invoked, ignoring its argument.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftPreloadHandler implements Function1 {
    public final AbsAudienceInteractionFragment fragment;

    public GiftPreloadHandler(AbsAudienceInteractionFragment absAudienceInteractionFragment) {
        this.fragment = absAudienceInteractionFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AbsAudienceInteractionFragment absAudienceInteractionFragment = this.fragment;
        // The steps run in order: unload the fast gift entry, queue the preload task for the room,
        // unload the plain gift entry, and then ask the gift service to load behavior.
        RedDotType2.DUMMY_FAST_GIFT.unload(absAudienceInteractionFragment.roomId);
        GiftPreloadTask giftPreloadTask = new GiftPreloadTask(absAudienceInteractionFragment);
        DelayedExecutor.execute(absAudienceInteractionFragment.roomId, giftPreloadTask);
        RedDotType2.DUMMY_GIFT.unload(absAudienceInteractionFragment.roomId);
        // The gift service receives the ordinal of GIFT as a plain int, together with the
        // fragment's context and room id.
        ServiceLocator7.getService(IGiftService.class).loadBehavior(absAudienceInteractionFragment.getContext(), absAudienceInteractionFragment.roomId, RedDotType2.GIFT.ordinal());
        return Unit.INSTANCE;
    }
}

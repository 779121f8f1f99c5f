/*
 * Stateless singleton that sends a gift from the music-gift secondary page. It resolves the gift
 * and its diamond value, then picks recipients from the current guest selection or falls back to
 * the room owner. It dispatches one configured GiftSendEvent per recipient through GiftDispatcher,
 * grouping them under a shared batch when there are several.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Collections;
import java.util.List;

public final class MusicGiftSecondaryPageSender implements GiftSender {
    public static final MusicGiftSecondaryPageSender INSTANCE = new MusicGiftSecondaryPageSender();

    @Override
    public Gift findGiftById(long id) {
        return GiftManager.Companion.getInstance().findGiftById(id);
    }

    @Override
    public boolean send(DataChannel dataChannel, long giftId, long comboCount, Gift cachedGift) {
        if (dataChannel == null) {
            return false;
        }
        Gift gift = GiftManager.Companion.getInstance().findGiftById(giftId);
        if (gift == null) {
            // A gift the manager cannot find falls back to the caller's cached copy. With neither,
            // type defaults to 22 and the diamond value must come from comboCount.
            gift = cachedGift;
        }
        int type = gift == null ? 22 : gift.type;
        int diamond;
        if (comboCount > 0) {
            // Positive counts are clamped to int range: 5 stays 5, and 3,000,000,000 becomes
            // 2147483647. Zero or negative counts take the gift's diamondCount instead.
            diamond = comboCount > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) comboCount;
        } else {
            if (gift == null) {
                return false;
            }
            diamond = gift.diamondCount;
        }
        Room room = (Room) dataChannel.get(RoomChannel.class);
        // Recipients come from CurrentUserProvider3 only when its hasSelection flag is set.
        // Otherwise the list starts empty and the owner fallback below applies.
        List selfList = CurrentUserProvider3.hasSelection ? CurrentUserProvider3.selectedGuests : EmptyListSingleton.INSTANCE;
        if (selfList.isEmpty()) {
            // No selected recipients: fall back to the room owner as anchor.
            Room room2 = (Room) dataChannel.get(RoomChannel.class);
            User owner = room2 != null ? room2.getOwner() : null;
            selfList = owner == null ? EmptyListSingleton.INSTANCE : Collections.singletonList(new GuestUserItem(owner, GuestType.ANCHOR));
        } else {
            selfList = ListUtils.toList(selfList);
        }
        if (selfList.isEmpty()) {
            return false;
        }
        // Only multi-recipient sends get a batch. Its id comes from a counter shared through
        // GiftLimitChecker, so each such send takes the next value.
        GiftBatch comboId = selfList.size() > 1 ? new GiftBatch(GiftLimitChecker.counter.addAndGet(1L), ListUtils.toList(selfList), null) : null;
        for (GuestUserItem guest : (List<GuestUserItem>) selfList) {
            SendGiftIntention intention = new SendGiftIntention(GiftScenario.GIFT_PANEL_PORTRAIT, guest.guestType);
            GiftSendEvent event = GiftSendEventFactory.create(giftId, type, 1, true, room, 0, intention);
            event.fromPanel = true;
            event.action = "click";
            event.animate = false;
            event.diamondCount = diamond;
            event.channelId = "0";
            event.userIdentity = UserIdentityHelper.of(guest.user);
            event.roomInfo = RoomUtils2.getRoomInfo(room);
            event.sendCount = 1;
            event.comboCount = 1;
            event.pageSource = "music_gift_secondary_page";
            event.pageName = "music_gift_secondary_page";
            event.batch = comboId;
            event.sponsorInfo = SponsorInfoParser.parse(gift, guest.user.getId(), 2);
            event.lockInfo = GiftLockChecker.check(gift);
            event.goalId = GiftGoalManager.getInstance().goalId;
            event.timestamp = Clock2.now();
            GiftDispatcher.dispatch(dataChannel, event);
        }
        // True is returned once every event has been handed to the dispatcher; any outcome of the
        // dispatch itself is not checked.
        return true;
    }
}

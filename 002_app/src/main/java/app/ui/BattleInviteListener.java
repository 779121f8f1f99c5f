/*
 * Turns a user's accept or reject of a quick-battle invite into replies to the inviting co-host.
 * onBattleEvent checks the direct-match setting and invite type 5, then confirms that the inviter
 * is in the multi-host service's co-host list. It then records a join-group tracking event through
 * sendInviteReply and sends a battle invite reply through the service. Accept and reject take the
 * same path and differ only in the flag given to sendInviteReply and in the reply type.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.core.service.IMultiHostService;
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveDirectMatchSetting;

import java.util.Collections;

import webcast.im.JoinGroupMessageExtra;

public final class BattleInviteListener {
    public final IMultiHostService multiHostService;
    public final LiveLogger3 logger;

    /**
     * The logger is always the shared DefaultMultiHostConfig instance, and only the service comes
     * from the caller.
     */
    public BattleInviteListener(IMultiHostService iMultiHostService) {
        DefaultMultiHostConfig defaultMultiHostConfig = DefaultMultiHostConfig.instance;
        this.multiHostService = iMultiHostService;
        this.logger = defaultMultiHostConfig;
    }

    public final void onBattleEvent(BattleEvent battleEvent) {
        // When the direct-match setting is off, the event is logged and dropped before the type
        // check, so no tracking or reply is sent.
        if (!LiveDirectMatchSetting.INSTANCE.isEnabled()) {
            this.logger.d("BattleUserBehaviorListener", "onBattleEvent, event: " + battleEvent + ". QuickBattle is disabled");
            return;
        }
        int inviteType = battleEvent.getInviteType();
        this.logger.d("BattleUserBehaviorListener", "onBattleEvent, event: " + battleEvent + ". battleInviteType=" + inviteType);
        // Any invite type other than 5 returns after the debug log, so the accept and reject
        // branches below run only for type 5.
        if (inviteType != 5) {
            return;
        }
        if (battleEvent instanceof BattleAcceptEvent) {
            BattleAcceptEvent battleAcceptEvent = (BattleAcceptEvent) battleEvent;
            // An inviter missing from the co-host list gets an error log and no reply, so tracking
            // and the service call happen only for listed co-hosts.
            boolean z = this.multiHostService.findCoHostById(battleAcceptEvent.inviterUserId) != null;
            if (!z) {
                this.logger.e("BattleUserBehaviorListener", "onBattleAccept, event: " + battleEvent + ". inviterUserId=" + battleAcceptEvent.inviterUserId + " not found in co-host list");
                return;
            }
            this.logger.i("BattleUserBehaviorListener", "onBattleAccept, event: " + battleEvent + ". Call inviteReply");
            long j = battleAcceptEvent.inviterUserId;
            GiftGalleryBadgeInfo giftGalleryBadgeInfo = battleAcceptEvent.giftGalleryBadgeInfo;
            BattleExtra battleExtra = battleAcceptEvent.extra;
            // A missing extra gives source type 0, so tracking still runs for events that carry no
            // extra data.
            sendInviteReply(true, j, giftGalleryBadgeInfo, battleExtra != null ? battleExtra.sourceType : 0);
            // reply type 1 accepts the invite
            this.multiHostService.sendBattleInviteReply(new BattleInviteReply(0, 0L, battleAcceptEvent.inviterUserId, 0L, 0L, null, 1, MapUtils2.emptyMap(), null, null, 1840), null, EmptyBattleCallback.instance);
            return;
        }
        // A type-5 event that is neither an accept nor a reject throws UnhandledBranchException
        // instead of being ignored.
        if (!(battleEvent instanceof BattleRejectEvent)) {
            throw new UnhandledBranchException();
        }
        BattleRejectEvent battleRejectEvent = (BattleRejectEvent) battleEvent;
        boolean z2 = this.multiHostService.findCoHostById(battleRejectEvent.inviterUserId) != null;
        if (!z2) {
            this.logger.e("BattleUserBehaviorListener", "onBattleReject, event: " + battleEvent + ". inviterUserId=" + battleRejectEvent.inviterUserId + " not found in co-host list");
            return;
        }
        this.logger.i("BattleUserBehaviorListener", "onBattleReject, event: " + battleEvent + ". Call inviteReply");
        long j2 = battleRejectEvent.inviterUserId;
        GiftGalleryBadgeInfo giftGalleryBadgeInfo2 = battleRejectEvent.giftGalleryBadgeInfo;
        BattleExtra battleExtra2 = battleRejectEvent.extra;
        // Passes false where the accept branch passes true, and that flag becomes the second
        // argument of sendJoinGroup.
        sendInviteReply(false, j2, giftGalleryBadgeInfo2, battleExtra2 != null ? battleExtra2.sourceType : 0);
        // reply type 2 rejects the invite
        this.multiHostService.sendBattleInviteReply(new BattleInviteReply(0, 0L, battleRejectEvent.inviterUserId, 0L, 0L, null, 2, MapUtils2.emptyMap(), null, null, 1840), null, EmptyBattleCallback.instance);
    }

    /**
     * Wraps the badge in a RivalExtra inside a JoinGroupMessageExtra that also carries source type
     * i. It then hands that extra, flag z, inviter id j and i boxed as an Integer to the shared
     * EventTracker11 instance. Every other sendJoinGroup argument is fixed: false flags, empty
     * lists, null or empty strings, and zero.
     */
    public static void sendInviteReply(boolean z, long j, GiftGalleryBadgeInfo giftGalleryBadgeInfo, int i) {
        EventTracker11 eventTracker11 = EventTracker11.instance;
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        Integer valueOf = i;
        BattleSourceType battleSourceType = BattleSourceType.NONE;
        JoinGroupMessageExtra joinGroupMessageExtra = new JoinGroupMessageExtra();
        joinGroupMessageExtra.sourceType = i;
        JoinGroupMessageExtra.RivalExtra rivalExtra = new JoinGroupMessageExtra.RivalExtra();
        rivalExtra.giftGalleryBadgeInfo = giftGalleryBadgeInfo;
        joinGroupMessageExtra.extra = rivalExtra;
        EventTracker11.instance.sendJoinGroup(false, z, false, j, emptyList, null, valueOf, battleSourceType, joinGroupMessageExtra, false, "", false, Collections.emptyList(), 0L, null);
    }
}

/*
 * Runs when the unclaimed-rewards guide bubble shows. It sends an analytics event with the drops
 * id, game id and game name from the guide source, plus the anchor and room ids, and then marks
 * the guide as shown in app settings.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import liveroom.AnchorIdProvider;

import webcast.api.partnership.AudienceRoomInfoResponse;

public final class RewardGuideShowListener implements GuideBubbleListener {
    public final DataChannel dataChannel;
    public final GuideSource guideSource;
    public RewardGuideShowListener(GuideSource guideSource, DataChannel dataChannel) {
        this.guideSource = guideSource;
        this.dataChannel = dataChannel;
    }

    @Override
    public final void onShow() {
        AudienceRoomInfoResponse.DropsInfo dropsInfo = this.guideSource.dropsInfo;
        EventBuilder3 event = EventFactory.create("livesdk_game_rewards_unclaim_guide_show");
        event.withChannel(this.dataChannel);
        // param takes the value first and the key second. Missing drops info or a null field
        // becomes an empty string, so all three drops parameters are always sent.
        event.param(dropsInfo != null && dropsInfo.promotingDropsId != null ? dropsInfo.promotingDropsId : "", "drops_id");
        event.param(dropsInfo != null && dropsInfo.gameId != null ? dropsInfo.gameId : "", "game_id");
        event.param(dropsInfo != null && dropsInfo.gameName != null ? dropsInfo.gameName : "", "game_name");
        event.param(String.valueOf(AnchorIdProvider.getAnchorId()), "anchor_id");
        event.param(String.valueOf(AnchorIdProvider.getRoomId()), "room_id");
        event.send();
        AppSettings2.unclaimedGuideShown.set(Boolean.TRUE);
    }
}

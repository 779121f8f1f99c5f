/*
 * Consumer that ignores its argument and passes the reward gift's id to the manager's lock
 * listener, if one is set, inside trace markers.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftsInfo;

public final class RewardGiftInfoConsumer<T> implements Consumer2 {
  public final TeamRankManager manager;
  public final GiftsInfo.LimitedTimeRewardGiftInfo rewardInfo;

  @Override
  public final void accept(Object obj) {
    TraceLogger.begin("TeamRankManager@da65.updateRewardGiftInfo$2$1$1");
    GiftLockListener giftLockListener = this.manager.lockListener;
    // A null listener leaves only the trace calls.
    if (giftLockListener != null) {
      giftLockListener.onLockChanged(this.rewardInfo.giftId);
    }
    TraceLogger.end("TeamRankManager@da65.updateRewardGiftInfo$2$1$1");
  }

  public RewardGiftInfoConsumer(TeamRankManager teamRankManager, GiftsInfo.LimitedTimeRewardGiftInfo limitedTimeRewardGiftInfo) {
    this.manager = teamRankManager;
    this.rewardInfo = limitedTimeRewardGiftInfo;
  }
}

/*
 * Reacts to a follow result by asking the repost manager to handle the repost bubble for the
 * stored holder and channel, but only when the pair reports following and its user id equals the
 * id of the stored room's owner. The check runs between trace begin and end markers that share one
 * section name.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class FollowPairCallback<T> implements Consumer2 {
  public final LiveRepostManager manager;
  public final Room room;
  public final ButtonHolder scene;
  public final DataChannel channel;

  public FollowPairCallback(Room room, LiveRepostManager manager, ButtonHolder scene, DataChannel channel) {
    this.room = room;
    this.manager = manager;
    this.scene = scene;
    this.channel = channel;
  }

  @Override
  public final void accept(Object result) {
    TraceLogger.beginSection("LiveRepostManager@c2f7.handleRepostBubble$3");
    FollowPair pair = (FollowPair) result;
    // A null pair, a pair that is not following, or a user id of 0 stops here; a null room or
    // owner also ends it without action.
    if (pair != null && pair.isFollowing() && pair.userId != 0L) {
      Room room = this.room;
      if (room != null) {
        User owner = room.getOwner();
        // Only react when the followed user is the room's owner
        if (owner != null && pair.userId == owner.getId()) {
          manager.handleRepostBubble(scene, channel);
        }
      }
    }

    TraceLogger.endSection("LiveRepostManager@c2f7.handleRepostBubble$3");
  }
}

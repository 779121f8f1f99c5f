/*
 * Runnable that, when mode is 1 and hasJoinedRoom is true, publishes a watch-later guide entrance
 * event on a global data channel and then posts an empty RoomStateEvent to EventBus7. Variants 0
 * and 1 run the same steps under different TraceLogger labels. Neither has an exception guard, so
 * throwables reach the caller of run.
 */
package tasks;

import app.ui.TraceLogger;
import app.ui.SkylightEntranceEvent;
import app.ui.RoomStateEvent;
import app.ui.EventBus7;

import com.bytedance.android.feed.api.TopLiveSkylightEntranceEvent;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public class WatchLaterGuideTask implements Runnable {
  public final int switching_field;
  /**
   * Only the value 1 enables the guide; every other mode is ignored.
   */
  public int mode;
  public boolean hasJoinedRoom;

  public static final void runWatchLaterGuide(final WatchLaterGuideTask bthis) {
    int i = bthis.mode;
    boolean z = bthis.hasJoinedRoom;
    TraceLogger.beginSection("AbsAudienceInteractionFragment@61ad.playWatchLaterAddedAnimation$1L");
    // Both conditions must hold; for example, mode 1 with hasJoinedRoom false posts nothing. The
    // data-channel publish, keyed by the TopLiveSkylightEntranceEvent class, happens before the
    // bus post.
    if (i == 1 && z) {
      final SkylightEntranceEvent event = new SkylightEntranceEvent(true, "watch_later_guide", "watch_later_guide", true);
      DataChannelGlobal.LLJJIJI.y53(TopLiveSkylightEntranceEvent.class, event);
      EventBus7.getInstance()
        .post(new RoomStateEvent());
    }
    TraceLogger.endSection("AbsAudienceInteractionFragment@61ad.playWatchLaterAddedAnimation$1L");
  }

  public static final void runWatchLaterGuideToolbar(final WatchLaterGuideTask bthis) {
    int i = bthis.mode;
    boolean z = bthis.hasJoinedRoom;
    TraceLogger.beginSection("ToolbarShareBehavior@28ff.playWatchLaterAddedAnimation$1L");
    // Same gate and order as the variant above; only the trace label differs.
    if (i == 1 && z) {
      final SkylightEntranceEvent event = new SkylightEntranceEvent(true, "watch_later_guide", "watch_later_guide", true);
      DataChannelGlobal.LLJJIJI.y53(TopLiveSkylightEntranceEvent.class, event);
      EventBus7.getInstance()
        .post(new RoomStateEvent());
    }
    TraceLogger.endSection("ToolbarShareBehavior@28ff.playWatchLaterAddedAnimation$1L");
  }

  public WatchLaterGuideTask(int mode, boolean hasJoinedRoom, int switching_field) {
    super();
    this.switching_field = switching_field;
    this.mode = mode;
    this.hasJoinedRoom = hasJoinedRoom;
  }

  // Dispatches to the task variant chosen at construction.
  @Override
  public final void run() {
    switch (this.switching_field) {
      case 0:
        WatchLaterGuideTask.runWatchLaterGuide(this);
        break;
      case 1:
        WatchLaterGuideTask.runWatchLaterGuideToolbar(this);
      default:
    }
  }

  @Override
  public String toString() {
    return this.switching_field + "_" + super.toString();
  }
}

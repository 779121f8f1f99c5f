/*
 * Runnable that, when enabled is true, posts to EventBus4 a RoomStateEvent built from three long
 * values and the constants 0 and 8. Variants 0 and 1 do the same work and differ only in the
 * TraceLogger section label, so traces show which one ran. Only throwables that ExceptionFilter
 * does not mark ignorable escape.
 */
package tasks;

import app.ui.TraceLogger;
import app.ui.RoomStateEvent;
import app.ui.EventBus4;
import app.ui.ExceptionFilter;

public class WatchLaterAnimTask implements Runnable {
  public final int switching_field;
  /**
   * The three longs are passed to RoomStateEvent in field order and are not read anywhere else in
   * this class.
   */
  public long ldForPitaya8;
  public long ldForPitaya9;
  public long ldForPitaya10;
  public boolean enabled;

  public static final void runWatchLaterAnimation(final WatchLaterAnimTask bthis) {
    TraceLogger.beginSection("LongPressWidget@f607.playWatchLaterAddedAnimation$1");
    try {
      // With enabled false, the section is opened and closed and nothing is posted.
      if (bthis.enabled) {
        EventBus4.post(new RoomStateEvent(bthis.ldForPitaya8, bthis.ldForPitaya9, bthis.ldForPitaya10, 0, 8));
      }
    } catch (Throwable be) {
      if (!ExceptionFilter.isIgnorable(be)) {
        throw be;
      }
    }
    TraceLogger.endSection("LongPressWidget@f607.playWatchLaterAddedAnimation$1");
  }

  public static final void runWatchLaterAnimationInner(final WatchLaterAnimTask bthis) {
    TraceLogger.beginSection("LongPressWidget@f607.playWatchLaterAddedAnimation$2$1");
    try {
      if (bthis.enabled) {
        EventBus4.post(new RoomStateEvent(bthis.ldForPitaya8, bthis.ldForPitaya9, bthis.ldForPitaya10, 0, 8));
      }
    } catch (Throwable be) {
      if (!ExceptionFilter.isIgnorable(be)) {
        throw be;
      }
    }
    TraceLogger.endSection("LongPressWidget@f607.playWatchLaterAddedAnimation$2$1");
  }

  public WatchLaterAnimTask(boolean enabled, long ldPitaya8, long ldPitaya9, long ldPitaya10, int switching_field) {
    super();
    this.switching_field = switching_field;
    this.enabled = enabled;
    this.ldForPitaya8 = ldPitaya8;
    this.ldForPitaya9 = ldPitaya9;
    this.ldForPitaya10 = ldPitaya10;
  }

  // Dispatches to the task variant chosen at construction.
  @Override
  public final void run() {
    switch (this.switching_field) {
      case 0:
        WatchLaterAnimTask.runWatchLaterAnimation(this);
        break;
      case 1:
        WatchLaterAnimTask.runWatchLaterAnimationInner(this);
      default:
    }
  }

  @Override
  public String toString() {
    return this.switching_field + "_" + super.toString();
  }
}

/*
 * Caps a persisted reject count at a limit read from a live setting, raising it by one per call
 * until the limit is reached.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveSkylightNearByEntranceSetting;

/**
 * 位置拒绝计数辅助，计数上限由 LiveSkylightNearByEntranceSetting 决定。
 */
public final class NearbyRejectCounter implements NearbyEntranceComponent {
  public static final NearbyRejectCounter INSTANCE = new NearbyRejectCounter();
  /**
   * As a static final, it is read once when the class initialises, so later changes to the setting
   * do not move the cap.
   */
  public static final int maxRejectTimes = LiveSkylightNearByEntranceSetting.nearbyRejectLocationMaxTimes();

  public static final void incrementRejectCount() {
    PersistentProperty<Integer> rejectCount = FeatureToggles.NEARBY_REJECT_COUNT;
    // A stored count at or above the cap is left alone, so with a cap of 3, a count of 2 becomes 3
    // and 3 stays 3.
    if (rejectCount.getValue() >= maxRejectTimes) {
      return;
    }
    rejectCount.setValue(rejectCount.getValue() + 1);
  }
}

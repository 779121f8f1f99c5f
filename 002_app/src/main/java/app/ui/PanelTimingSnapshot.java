/*
 * Records a set of panel timing values, taken from GiftCounter's statics and the clock, at the
 * moment of construction.
 */
package app.ui;

import android.os.SystemClock;

public final class PanelTimingSnapshot {
   public final long requestTime;
   public final long loadTime;
   public final long drawTime;
   public final long anchorWaitDuration;
   public final long frameDuration;
   public final long drawDuration;

   public PanelTimingSnapshot(GiftCounter counter, long requestTime) {
      this.requestTime = requestTime;
      FeatureSettings settings = FeatureSettingsProvider.panelExpGroup;
      this.loadTime = GiftCounter.loadDuration;
      this.drawTime = GiftCounter.drawTime;
      // Uses the elapsedRealtime clock, so lastAvatarTimestamp must come from that clock too; 5000
      // against a timestamp of 3000 gives 2000.
      this.anchorWaitDuration = SystemClock.elapsedRealtime() - AnchorUtils4.lastAvatarTimestamp;
      long loadEndTime = GiftCounter.loadEndTime;
      long timeOffset = settings.timeOffset;
      // Both durations are offset by the same settings value; a loadEndTime of 900 with an offset
      // of 100 gives 800.
      this.frameDuration = loadEndTime - timeOffset;
      this.drawDuration = GiftCounter.drawStartTime - timeOffset;
   }
}

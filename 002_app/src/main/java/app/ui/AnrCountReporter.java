/*
 * Turns each ANR-open notification into an "anrew_report" event with the alarm level, a running
 * report count, the post mode and the milliseconds since cold start. Close notifications send
 * nothing.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.sysoptimizer.anr.AnrListener;

import org.json.JSONObject;

public final class AnrCountReporter implements AnrListener {

  public long reportCount;

  @Override
  public final void onAnrChange(boolean open, int alarmLevel) {
    if (open) {
      try {
        long count = reportCount;
        JSONObject json = new JSONObject();
        json.put("level", alarmLevel);
        // The counter goes up before it is put in the event, so the first report sends count 1.
        reportCount = count + 1;
        json.put("count", count + 1);
        json.put("post_mode", PostModeProvider.getPostMode());
        json.put("from_cold_start", SystemClock.uptimeMillis() - AppStartTime.coldStartUptime);
        EventTracker2.onEvent("anrew_report", json);
      } catch (Throwable t) {
      }
    }
  }
}

/*
 * Measures the time between startTiming and reportStayTime and logs it as ttls_nearby_stay_time.
 * startTiming records a start only if none is set. reportStayTime turns the elapsed time into one
 * event and clears the start, so each start pairs with at most one report. Both do nothing while
 * StayTimeSwitch is off, and all state lives in plain static fields.
 */
package app.ui;

import java.util.concurrent.ThreadLocalRandom;

public final class StayTimeTracker {
  public static Long startTime;
  public static String enterMethod;
  public static final StayTimeTracker INSTANCE;

  static {
    StayTimeTracker stayTimeTracker = new StayTimeTracker();
    INSTANCE = stayTimeTracker;
  }

  public static void reportStayTime()
  {
    if (!(Boolean) StayTimeSwitch.enabled.getValue()) {
      return;
    }
    Long start = startTime;
    // With no start recorded, for example a report with no earlier startTiming, nothing is logged.
    if (start == null) return;
    long duration = System.currentTimeMillis() - start;
    // Clearing here lets the next startTiming open a new span. Example: started at 10000 and
    // reported at 25000 logs a duration of 15000.
    startTime = null;
    EventParams eventParams = new EventParams();
    EventParamsExt.put(eventParams, "duration", String.valueOf(duration));
    EventParamsExt.put(eventParams, "enable_location", LocationInfo.isLocationEnabled());
    EventParamsExt.put(eventParams, "nearby_tab_city_id", LocationInfo.cityId());
    EventParamsExt.put(eventParams, "nearby_tab_enter_method", enterMethod);
    EventParamsExt.put(eventParams, "nearby_tab_position", LocationInfo.tabPosition(null));
    // non-negative id mixed from the clock and a random long
    EventParamsExt.put(eventParams, "nearby_session_id",
        String.valueOf((System.currentTimeMillis() ^ ThreadLocalRandom.current().nextLong())
            & 0x7fffffffffffffffL));
    EventLogger.logEvent("ttls_nearby_stay_time", eventParams.values);
    StringBuilderUtils.asString(StringBuilderUtils.create().append("reported duration=").append(duration).append(" ms"));
  }

  public static void startTiming()
  {
    if (!(Boolean) StayTimeSwitch.enabled.getValue()) {
      return;
    }
    if (startTime != null) {
      return;
    }
    startTime = System.currentTimeMillis();
    StringBuilderUtils.asString(StringBuilderUtils.create().append("startTiming enterMethod: ").append(enterMethod));
    StringBuilderUtils.asString(StringBuilderUtils.create().append("startTiming at ").append(startTime));
  }
}

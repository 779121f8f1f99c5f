/*
 * Tells whether two epoch-millisecond times fall on the same local calendar day. Pairs 24 hours or
 * more apart fail at once; others compare day numbers after adding each time's default-zone
 * offset.
 */
package app.ui;

import android.text.format.DateUtils;

import java.util.TimeZone;

public final class TimeUtils4 {
  public static boolean isSameDay(long time1, long time2) {
    long timeDelta = time1 - time2;
    if (timeDelta < DateUtils.DAY_IN_MILLIS && timeDelta > -DateUtils.DAY_IN_MILLIS) {
      long localTime1 = time1 + TimeZone.getDefault().getOffset(time1);
      long localTime2 = time2 + TimeZone.getDefault().getOffset(time2);

      return localTime1 / DateUtils.DAY_IN_MILLIS == localTime2 / DateUtils.DAY_IN_MILLIS;
    }
    return false;
  }
}

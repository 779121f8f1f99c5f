/*
 * Mutable holder for impression tracking: a start time, per-key shown times and durations kept in
 * insertion order, and a list of records.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ImpressionStats {
   public long startTime;
   public final Map<String, Long> shownTimes = new LinkedHashMap<>();
   public final Map<String, Long> durations = new LinkedHashMap<>();
   public final List<ImpressionRecord> records = new ArrayList<>();
}

/*
 * Reports the app's own memory use as a map of named kilobyte figures for a memory-category
 * reportable task. collect first records the native heap allocation, then asks Debug for a
 * MemoryInfo snapshot and copies selected summary entries through putMemoryStat. Each stat is
 * dropped on its own when it is missing or cannot be parsed. start and stop do nothing, so collect
 * needs no setup call first.
 */
package app.ui;

import android.os.Debug;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AppMemoryInfoProvider implements ReportableTask {

    @Override
    public String name() {
        return "AppMemory";
    }

    @Override
    public CountMetric metric() {
        return new CountMetric("App Memory", "kb");
    }

    @Override
    public LogCategory8 category() {
        return LogCategory8.MEMORY;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    // Collects the app's memory figures in kilobytes
    @Override
    public Map<String, Object> collect(final TimedEvent2 event) {
        // A LinkedHashMap keeps insertion order, so the native heap figure comes first and the
        // summary stats follow in the order they are put below.
        HashMap<String, Object> map = new LinkedHashMap<>();

        // getNativeHeapAllocatedSize returns bytes, and dividing by 1024 gives kilobytes; for
        // example, 3,145,728 bytes becomes 3072.
        map.put("native_heap_allocated", Debug.getNativeHeapAllocatedSize() / 1024L);

        try {
            Debug.MemoryInfo debugInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(debugInfo);
            // The summary values arrive as strings and are stored as parsed numbers, without the
            // division applied above.
            Map<String, String> statsMapN = debugInfo.getMemoryStats();

            // A missing key skips only that entry. A Throwable from MemoryInfo or getMemoryStats
            // skips all of these stats but keeps the native heap figure already put.
            putMemoryStat("summary.java-heap", "java_heap", map, statsMapN);
            putMemoryStat("summary.native-heap", "native_heap", map, statsMapN);
            putMemoryStat("summary.code", "code", map, statsMapN);
            putMemoryStat("summary.stack", "stack", map, statsMapN);
            putMemoryStat("summary.graphics", "graphics", map, statsMapN);
            putMemoryStat("summary.private-other", "private_other", map, statsMapN);
            putMemoryStat("summary.system", "system", map, statsMapN);
            putMemoryStat("summary.total-swap", "total_swap", map, statsMapN);
            putMemoryStat("summary.total-pss", "total_pss", map, statsMapN);
        } catch (final Throwable e) {
            // detailed stats are left out when unavailable
        }

        return map;
    }

    // Copies a stat as a long under the given key; missing or unparsable values are skipped
    public static void putMemoryStat(final String statName,
                                     final String key,
                                     final Map dst,
                                     final Map stats) {
        try {
            // If the value is not a String, the cast throws, and the catch below handles that the
            // same way as a parse error.
            String strValue = (String) stats.get(statName);

            if (strValue == null) {
                return;
            }

            // A Long is stored rather than the string, so "20480" becomes 20480L in the map.
            dst.put(key, CastLongProtector.parseLong(strValue));
        } catch (final Throwable e) {
            // value is skipped
        }
    }
}

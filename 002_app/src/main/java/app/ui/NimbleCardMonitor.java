/*
 * Times a block of work for a named layout and, when a setting reads zero, reports the cost on an
 * IO coroutine through SearchNimbleCostTraceTask. recordCost runs the block on the caller's thread
 * and measures wall-clock milliseconds around it.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class NimbleCardMonitor {

    static {
        // creates the companion helper
        new ExploreTaskLauncher();
    }

    public NimbleCardMonitor(String str) {
        this.layoutName = str;
    }

    public static void recordCost(NimbleCardMonitor monitor, String str, Map map, Function0 function0, int i) {
        // Bit 1 of i selects the default stage name and bit 2 drops the extras map. For example, i
        // = 3 reports under view_created_cost with no extras.
        if ((i & 1) != 0) {
            str = "view_created_cost";
        }
        if ((i & 2) != 0) {
            map = null;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // If the block throws, no cost is computed or reported.
        function0.invoke();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The cost is always measured. Only the report is skipped when the setting is nonzero.
        if (((Number) ConfigFlag.lazySetting.getValue()).intValue() == 0) {
            CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers.IO), null, null, new SearchNimbleCostTraceTask(monitor, currentTimeMillis2, str, map, null), 3);
        }
    }

    public final String layoutName;
    public final static int DEFAULT_FLAG = 0;
}

/*
 * Batch sync settings whose constructor picks values by mask bits.
 */
package app.ui;

import java.util.List;

public final class BatchSyncConfig {
    public final boolean enabled;
    public final long intervalSec;
    public final long maxWaitSec;
    public final List<Integer> codeList;

    // Set bits of i select the default for the matching value.
    public BatchSyncConfig(boolean z, List list, int i) {
        // Example: mask 15 stores EmptyList, enabled false, intervalSec 60 and maxWaitSec 300. The
        // two numbers never come from an argument: a clear bit gives 0.
        List list1 = (i & 8) != 0 ? EmptyList.INSTANCE : list;
        this.enabled = (i & 1) != 0 ? false : z;
        this.intervalSec = (i & 2) != 0 ? 60L : 0L;
        this.maxWaitSec = (i & 4) != 0 ? 300L : 0L;
        this.codeList = list1;
    }

}

/*
 * Attaches the static allocatedBytes and threadName values to crash reports as one
 * "fresco-bitmap-alloc" entry.
 */
package app.ui;

import com.bytedance.crash.AttachUserData;
import com.bytedance.crash.CrashType;

import java.util.HashMap;
import java.util.Map;

public final class FrescoBitmapAllocInfo implements AttachUserData {
    public static String threadName = "";

    /**
     * Static and unsynchronized, so a report shows whatever values were last written.
     */
    public static int allocatedBytes;

    @Override
    public final String toString() {
        // Builds text such as "4096 bytes| thread name =decoder", fresh on each call.
        return StringBuilderCache.release(StringBuilderCache.obtain().append(allocatedBytes)
                .append(" bytes| thread name =").append(threadName));
    }

    @Override
    public final Map<? extends String, ? extends String> getUserData(CrashType type) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("fresco-bitmap-alloc", toString());
        return dataMap;
    }
}

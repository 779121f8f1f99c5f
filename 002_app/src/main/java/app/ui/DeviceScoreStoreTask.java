/*
 * Collects device scores, serializes the map and stores the string in the "ab_repo_cold_boot" Keva
 * repo under "keyForDeviceScoreInSpark", between trace markers.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.hybridkit.task.HybridKitConfigTask;

import java.util.Map;

public final class DeviceScoreStoreTask implements Runnable {
    public static final DeviceScoreStoreTask INSTANCE = new DeviceScoreStoreTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("HybridKitConfigTask@bec7.run$8$44");
        try {
            String str = HybridKitConfigTask.TAG;
            Map map = DeviceScoreProvider.collectScores();
            Keva.getRepo("ab_repo_cold_boot").storeString("keyForDeviceScoreInSpark", MapSerializer.serialize(map));
        } catch (Throwable th) {
            // Errors that ExceptionFilter marks as ignorable are dropped and the trace closes
            // normally; any other error propagates out of run.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("HybridKitConfigTask@bec7.run$8$44");
    }
}

/*
 * Runnable that, between trace calls, scans the disaster manager's records for entries whose
 * remaining time has run out and asks the manager to restore the network for each. Expired names
 * and values are gathered into a separate map first, so restoreNetwork runs only after the
 * iteration over records has finished.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NetworkRestoreCheckTask implements Runnable {
    public final NetworkDisasterManager disasterManager;

    public NetworkRestoreCheckTask(NetworkDisasterManager disasterManager) {
        this.disasterManager = disasterManager;
    }

    public final void postRestoreChecks() {
        NetworkDisasterManager manager = this.disasterManager;
        try {
            // With no records, nothing is checked or restored.
            if (manager.records.size() > 0) {
                HashMap hashMap = new HashMap();
                for (Map.Entry<String, PathStrategyEntry> entry : manager.records.entrySet()) {
                    if (entry != null) {
                        PathStrategyEntry pathStrategyEntry = entry.getValue();
                        // A remaining time of zero or less counts as expired; null entries and
                        // null values are skipped.
                        if (pathStrategyEntry != null && manager.remainingMillis(pathStrategyEntry) <= 0) {
                            // Keyed by name, so two expired entries with the same name lead to one
                            // restore with whichever value was put last.
                            hashMap.put(pathStrategyEntry.name, pathStrategyEntry.value);
                        }
                    }
                }
                for (Map.Entry entry2 : (Set<Map.Entry>) hashMap.entrySet()) {
                    manager.restoreNetwork((String) entry2.getKey(), (String) entry2.getValue());
                }
            }
        } catch (Throwable th) {
            // Restore failures are ignored.
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("NetworkDisasterManager@18d3.postCheckNetworkRestore$1");
        try {
            postRestoreChecks();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("NetworkDisasterManager@18d3.postCheckNetworkRestore$1");
    }
}

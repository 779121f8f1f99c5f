/*
 * Contract for a per-key event cache: record events, read or clear them in memory, and save or
 * delete their JSON file.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.report.log.EtEventRecord;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public interface EtEventCacheStore {
    void recordEvent(String eventName, Map<String, String> eventData);
    Unit deleteCacheFile();
    LocalFile saveCacheFile();
    void clearCache();
    List<EtEventRecord> getCache();
}

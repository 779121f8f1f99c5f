/*
 * Collects event records in memory for one cache key and writes or removes their JSON file.
 * recordEvent keeps an event only when a remote whitelist setting enables it, and stamps it with
 * the current time. saveCacheFile serializes the records that the registry's store for this key
 * holds, and deleteCacheFile removes that same file. The file path is built from the key: with key
 * "abc" it is files/minis_et_data/et_event_cache_abc.json.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.minis.report.log.EtEventRecord;
import com.ss.android.ugc.aweme.minis.report.log.MinisReportEtDataWhiteListSettings;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

public final class EtEventCache implements EtEventCacheStore {
    /**
     * A copy-on-write list, so getCache and serialization can iterate while recordEvent appends,
     * without locking.
     */
    public final CopyOnWriteArrayList<EtEventRecord> events = new CopyOnWriteArrayList<>();
    /**
     * Used both as the registry lookup key and inside the cache file name.
     */
    public final String cacheKey;

    public EtEventCache(String key) { cacheKey = key; }

    @Override
    public void recordEvent(String eventName, Map<String, String> eventData) {
        SettingsManager sm = SettingsManager.getInstance();
        MinisReportEtDataWhiteListSettings.MinisReportEtDataWhiteListModel defaultValue = MinisReportEtDataWhiteListSettings.DEFAULT_VALUE;
        MinisReportEtDataWhiteListSettings.MinisReportEtDataWhiteListModel setting = (MinisReportEtDataWhiteListSettings.MinisReportEtDataWhiteListModel) sm.getValue("minis_report_et_data_white_list",
                MinisReportEtDataWhiteListSettings.MinisReportEtDataWhiteListModel.class, defaultValue);
        // A null setting falls back to the default model, so the loop below always has a whitelist
        // to scan.
        if (setting == null) setting = defaultValue;
        Iterable<MinisReportEtDataWhiteListSettings.EtWhiteListItem> items = setting.etWhiteList;
        boolean found = false;
        // An empty whitelist leaves found false, so no event is recorded at all.
        if (items instanceof Collection && ((Collection<?>) items).isEmpty()) { /* empty */ }
        else for (MinisReportEtDataWhiteListSettings.EtWhiteListItem item : items) {
            // An item only counts if reporting is enabled on it; the first match ends the scan.
            if (item.enableReport && item.etList.contains(eventName)) { found = true; break; }
        }
        if (found) {
            Map<String, String> dataCopy = MapUtils2.copyOf(eventData);
            // A null copy becomes an empty map, so each stored record has a non-null data map.
            if (dataCopy == null) dataCopy = MapUtils2.emptyMap();
            events.add(new EtEventRecord(eventName, dataCopy, System.currentTimeMillis()));
        }
    }

    @Override
    public Unit deleteCacheFile() {
        Object registry = EtEventCacheRegistry.lazyInstance.getValue();
        String key = cacheKey;
        registry.getClass();
        Unit result = Unit.INSTANCE;
        try {
            AppContextProvider.INSTANCE.getClass();
            Context ctx = AppContextProvider.getContext();
            if (ctx != null) {
                File parentDir = new LocalFile(ViewUtils.getFilesDir(ctx), "minis_et_data");
                File target = new LocalFile(parentDir, StringBuilderUtils.release(StringBuilderUtils.obtain().append("et_event_cache_").append(key).append(".json")));
                // A missing file or a null context is not an error; any exception during deletion
                // is swallowed and the method still returns Unit.
                if (target.exists()) target.delete();
            }
        } catch (Exception ignored) {}
        if (result == CoroutineSingletons.getCoroutineSuspended()) return result;
        return Unit.INSTANCE;
    }

    @Override
    public LocalFile saveCacheFile() {
        Object registry = EtEventCacheRegistry.lazyInstance.getValue();
        String key = cacheKey;
        registry.getClass();
        // Records come from the store the registry holds for this key, not from this instance's
        // events field.
        EtEventCacheStore cache = EtEventCacheRegistry.getStore(key);
        List<EtEventRecord> records = cache != null ? cache.getCache() : null;
        // Returns null, writing nothing, when there is no store or it has no records. It also
        // returns null on a null context, a null JSON string, or any exception.
        if (records == null || records.isEmpty()) return null;
        try {
            AppContextProvider.INSTANCE.getClass();
            Context ctx = AppContextProvider.getContext();
            if (ctx == null) return null;
            File dir = new LocalFile(ViewUtils.getFilesDir(ctx), "minis_et_data");
            // Creates the folder on the first save, so the write below has a parent directory.
            if (!dir.exists()) dir.mkdirs();
            LocalFile file = new LocalFile(dir, StringBuilderUtils.release(StringBuilderUtils.obtain().append("et_event_cache_").append(key).append(".json")));
            JsonParser.INSTANCE.getClass();
            String json = JsonParser.toJson(records);
            if (json == null) return null;
            FileTextReader.writeText(file, json);
            return file;
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public void clearCache() { events.clear(); }

    @Override
    public List<EtEventRecord> getCache() { return ListUtils2.toList(events); }
}

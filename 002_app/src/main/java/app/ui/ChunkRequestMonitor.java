/*
 * Collects timing, size and result figures for one chunked config download and reports them as one
 * JSON event. Callers fill the public per-chunk fields and call markRequestTime and
 * finishChunkStore, or recordChunk directly. Each recordChunk appends an entry to chunkArray,
 * advances chunkIndex and resets the per-chunk fields. report then folds chunkArray and the
 * request totals into the event passed to reporter. The request code is carried to the next
 * monitor through preferences: setResultCode writes it, finishChunkStore clears it to 0, and the
 * constructor reads the previous value.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Monitor for collecting and reporting chunk request statistics.
 */
public final class ChunkRequestMonitor {
    public static final int DEFAULT_MARK = 0;
    public final long startTime;
    public final long startNanos;
    public final int trigger;
    public final int appStatus;
    public final boolean layer1Enabled;
    public final boolean coldStartFirstLaunch;
    /**
     * Receives the event name and the assembled JSON object from report.
     */
    public final Function2<String, JSONObject, Unit> reporter;

    public int requestType = -1;
    public long buildTime = -1L;
    public int groupNum = -1;
    public long requestTime = -1L;
    public long parseTime = -1L;
    public long storeTime = -1L;
    public int requestCode = -1;
    /**
     * Zero until the first recordChunk, so the first-chunk fields are written only while the first
     * chunk is in flight.
     */
    public int chunkIndex;
    public int updateBodySize = -1;
    public int updateKeyCount = -1;
    public String errorMessage = "";
    public int localeAllKeyCount = -1;
    public int responseCode = -1;
    public int chunkSize;
    public int chunkGroupNum;
    public int chunkKeyNum;
    public int chunkResponseCode;
    public int deleteKeySize = -1;
    public final JSONArray chunkArray = new JSONArray();
    public final ConfigStore2 store = new ConfigStore2();
    public final int lastRequestCode;
    public long firstChunkRequestTime = -1L;
    public final long requestDelay;
    public long firstChunkStoreTime = -1L;
    public long firstChunkEnableTime = -1L;
    public long firstChunkParseTime = -1L;
    /**
     * Must hold a start reading of elapsedRealtimeNanos()/1000 before markRequestTime, which
     * subtracts it to get microseconds.
     */
    public long startNanosLocal = -1L;

    public ChunkRequestMonitor(long startTime, long startNanos, int trigger, boolean foreground, boolean coldStartFirstLaunch, Function2<String, JSONObject, Unit> reporter) {
        this.startTime = startTime;
        this.startNanos = startNanos;
        this.trigger = trigger;
        this.layer1Enabled = false;
        this.coldStartFirstLaunch = coldStartFirstLaunch;
        this.reporter = reporter;
        // Read before this monitor stores anything, so it holds whatever the previous request last
        // stored: 0 after finishChunkStore, or the code from setResultCode.
        this.lastRequestCode = store.prefs().getInt(store.requestCodeKey, 0);
        // Fixed here in milliseconds, since startTime is compared with uptimeMillis; start 10,000
        // and construction at 10,150 give 150.
        this.requestDelay = SystemClock.uptimeMillis() - startTime;
        this.appStatus = foreground ? 1 : 0;
    }

    /** Finishes the store timing, resets the stored request code, marks first chunk timing and records the chunk. */
    public final void finishChunkStore(int code) {
        // storeTime must already hold the store start in microseconds, and here it becomes the
        // elapsed time. For example, 1,000,000 at start and 1,250,000 now leave 250,000, which
        // recordChunk records and then resets to -1.
        storeTime = (SystemClock.elapsedRealtimeNanos() / 1000) - storeTime;
        store.prefs().storeInt(store.requestCodeKey, 0);
        // This must run before recordChunk bumps chunkIndex, or the first chunk's store and enable
        // times are never kept.
        if (chunkIndex == 0) {
            firstChunkStoreTime = storeTime;
            firstChunkEnableTime = SystemClock.uptimeMillis() - startTime;
        }
        recordChunk(code);
    }

    /** Builds and reports monitor stats via reporter. */
    public final void report() {
        try {
            JSONObject monitor = new JSONObject();
            monitor.put("request_type", requestType);
            monitor.put("request_update_group_num", groupNum);
            monitor.put("request_build_time", buildTime);
            monitor.put("request_chunk_info", chunkArray.toString());
            monitor.put("request_update_body_size", updateBodySize);
            monitor.put("request_update_key_count", updateKeyCount);
            monitor.put("request_locale_all_key_count", localeAllKeyCount);
            monitor.put("request_code", requestCode);
            monitor.put("last_request_code", lastRequestCode);
            monitor.put("request_trigger", trigger);
            monitor.put("request_app_status", appStatus);
            monitor.put("is_layer1_enabled", layer1Enabled);
            // error_message is left out only if errorMessage was set to null; the empty default is
            // still written.
            String msg = errorMessage;
            if (msg != null) {
                monitor.put("error_message", msg);
            }
            monitor.put("request_response_code", responseCode);
            monitor.put("request_delay_time", requestDelay);
            // startNanos is subtracted from a microsecond reading, so the total cost is in
            // microseconds while all_data_enable_time is in milliseconds.
            monitor.put("request_total_cost_time", SystemClock.elapsedRealtimeNanos() / 1000 - startNanos);
            monitor.put("first_chunk_request_time", firstChunkRequestTime);
            monitor.put("first_chunk_store_cost_time", firstChunkStoreTime);
            monitor.put("first_chunk_enable_time", firstChunkEnableTime);
            monitor.put("first_chunk_parse_cost_time", firstChunkParseTime);
            monitor.put("all_data_enable_time", SystemClock.uptimeMillis() - startTime);
            monitor.put("is_cold_start_first_launch", coldStartFirstLaunch);
            monitor.put("all_delete_key_size", deleteKeySize);
            reporter.invoke("abmock_download_monitor", monitor);
        } catch (Throwable e) {
            // rethrow always throws, so this throw only satisfies the compiler; a checked
            // JSONException leaves the method without being declared.
            throw rethrow(e);
        }
    }

    /** Records one chunk's stats into JSON and resets counters. */
    public final void recordChunk(int i) {
        try {
            JSONArray arr = chunkArray;
            JSONObject obj = new JSONObject();
            obj.put("request_chunk_index", chunkIndex);
            obj.put("request_time", requestTime);
            obj.put("request_parse_time", parseTime);
            obj.put("request_store_time", storeTime);
            obj.put("request_chunk_code", i);
            obj.put("request_chunk_size", chunkSize);
            // Milliseconds from startTime to the moment this entry is recorded.
            obj.put("request_data_enable_time", SystemClock.uptimeMillis() - startTime);
            obj.put("request_chunk_group_num", chunkGroupNum);
            obj.put("request_chunk_key_num", chunkKeyNum);
            obj.put("request_chunk_response_code", chunkResponseCode);
            arr.put(obj);
            // Times go back to -1 and counts to 0, so a field the next chunk never sets is
            // reported as that default, not the previous chunk's value.
            chunkIndex++;
            requestTime = -1L;
            parseTime = -1L;
            storeTime = -1L;
            chunkSize = 0;
            chunkGroupNum = 0;
            chunkKeyNum = 0;
            chunkResponseCode = 0;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /** Appends an error message segment to the cumulative error text. */
    public final void appendError(String message) {
        String current = errorMessage;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(current);
        // Segments are joined with no separator: "timeout" then "retry" give "timeoutretry".
        sb.append(message);
        errorMessage = StringBuilderUtils.build(sb);
    }

    public final void setResultCode(ChunkResultCode code) {
        // The six results map to 0 down to -5, and the default branch leaves requestCode
        // unchanged. The value is persisted either way, so the next monitor reads it as
        // lastRequestCode.
        switch (code) {
            case SUCCESS:
                requestCode = 0;
                break;
            case REQUEST_BUILD_FAILED:
                requestCode = -1;
                break;
            case REQUEST_FAIL:
                requestCode = -2;
                break;
            case HASH_CHECK_FAILED:
                requestCode = -3;
                break;
            case DATA_STORE_FAILED:
                requestCode = -4;
                break;
            case OTHER_FAILED:
                requestCode = -5;
                break;
            default:
                break;
        }
        ConfigStore2 s = store;
        int code2 = requestCode;
        s.prefs().storeInt(s.requestCodeKey, code2);
    }

    public final void markRequestTime() {
        // Microseconds since startNanosLocal; the first chunk's value is also kept in
        // firstChunkRequestTime.
        long elapsed = (SystemClock.elapsedRealtimeNanos() / 1000) - startNanosLocal;
        requestTime = elapsed;
        if (chunkIndex == 0) {
            firstChunkRequestTime = elapsed;
        }
    }

    /** Rethrows the given throwable unchanged, checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; T is
        // inferred as RuntimeException at the call sites.
        throw (T) thrown;
    }
}

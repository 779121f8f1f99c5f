/*
 * Runs one of two persistence tasks selected by $t, both driven by the single string s0. Case 0
 * saves s0 as a page token in a Keva store under a key built from PageTokenStore's suffix. Case 1
 * parses s0 as two-level JSON and replaces RecordSession.configMap with the flattened result. It
 * then reloads the record count and session id from PreferenceStore6 and rebuilds one usage
 * history list per config key in RecordSession.featureUsageMap. Case 1 holds the
 * RecordSession.INSTANCE lock throughout, so concurrent runs of it rebuild the shared maps one at
 * a time.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.StringBuilderUtils;
import app.ui.CollectionUtils;
import app.ui.PageTokenStore;
import app.ui.ExceptionFilter;
import app.ui.RecordSession;
import app.ui.TaskLogger;
import app.ui.LogSink3;
import app.ui.PreferenceStore6;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.b0;

import org.json.JSONObject;

public class ARunnableS11S1000000_35_I1 implements Runnable {
    // selects which body run() executes
    public final int $t;
    public String s0;

    public static final void run$0(ARunnableS11S1000000_35_I1 runnable) {
        TraceLogger.beginSection("RepostFeedManager@553f.updatePageToken$1");
        try {
            Keva keva = PageTokenStore.keva;
            StringBuilder stringBuilder = StringBuilderUtils.obtain().append("page_token_");
            String key = StringBuilderUtils.release(stringBuilder.append(PageTokenStore.getTokenKeySuffix()));
            String token = runnable.s0;
            // A null token is stored as the empty string, so the key is always written and any
            // earlier token is overwritten.
            keva.storeString(key, token == null ? "" : token);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("RepostFeedManager@553f.updatePageToken$1");
    }

    public static final void run$1(ARunnableS11S1000000_35_I1 runnable) {
        String str = runnable.s0;
        TraceLogger.beginSection("TaskSchedulingAnalyzer@5be7.init$1L");
        // Unlike case 0, there is no catch around the whole body, so an exception escaping it
        // skips endSection; the lock is released on exit either way.
        synchronized (RecordSession.INSTANCE) {
            TaskLogger.log("TaskSchedulingAnalyzer begin init");
            HashMap hashMap = new HashMap();
            try {
                // flatten the nested config into "outer-inner" keys
                JSONObject jSONObject = new JSONObject(str);
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String str2 = keys.next();
                    Object obj = jSONObject.get(str2);
                    // Only object values are flattened: {"feed":{"load":3},"v":1} yields feed-load
                    // -> 3 and drops v.
                    if (obj instanceof JSONObject) {
                        JSONObject innerObject = (JSONObject) obj;
                        if (innerObject != null) {
                            Iterator<String> keys2 = innerObject.keys();
                            if (keys2 != null) {
                                while (keys2.hasNext()) {
                                    String str3 = keys2.next();
                                    hashMap.put(StringBuilderUtils.release(StringBuilderUtils.obtain().append(str2).append('-').append(str3)), JSONObjectProtectorUtils.getInt(innerObject, str3));
                                }
                            }
                        }
                    }
                }
            } catch (Exception exception) {
                // A parse failure only writes a log line. Entries put into hashMap before the
                // failure are kept and still replace the config.
                String message = StringBuilderUtils.release(StringBuilderUtils.obtain().append("TaskSchedulingAnalyzer parse json failed: ").append(exception.getMessage()));
                LogSink3 sink = TaskLogger.sink;
                if (sink != null) {
                    sink.write(StringBuilderUtils.release(StringBuilderUtils.obtain().append("TaskScheduler | ").append(message)));
                }
            }
            ConcurrentHashMap concurrentHashMap = RecordSession.configMap;
            // Clearing before putAll drops keys that are missing from the new JSON, rather than
            // keeping them from an earlier run.
            concurrentHashMap.clear();
            concurrentHashMap.putAll(hashMap);
            RecordSession.recordCount = PreferenceStore6.getInstance().getInt("key_record_count", 0);
            RecordSession.sessionId = PreferenceStore6.getInstance().getString("key_session_id", "");
            // Each config key also names a preference holding that feature's history. The history
            // is passed with a ',' separator to b0.LJJLIIIJL, and each returned part is parsed as
            // an integer; a null key reads as the empty string.
            Iterator it = ((AbstractMap) concurrentHashMap).keySet().iterator();
            while (it.hasNext()) {
                ArrayList list;
                String str4 = (String) it.next();
                HashMap<String, ArrayList<Integer>> hashMap2 = RecordSession.featureUsageMap;
                try {
                    String str3 = "";
                    if (str4 != null) {
                        str3 = PreferenceStore6.getInstance().getString(str4, "");
                    }
                    List parts = b0.LJJLIIIJL(str3, new String[]{","}, 0, 6);
                    list = new ArrayList(CollectionUtils.collectionSizeOrDefault(parts, 10));
                    Iterator it2 = parts.iterator();
                    while (it2.hasNext()) {
                        list.add(Integer.valueOf(CastIntegerProtector.parseInt((String) it2.next())));
                    }
                    // pad with zeros or drop the oldest entries to match the record count
                    int size = list.size();
                    int recordCount = RecordSession.recordCount;
                    // With recordCount 5, a stored "2,4" becomes [2, 4, 0, 0, 0]. With recordCount
                    // 2, "1,2,3" becomes [2, 3], because removal always takes index 0.
                    if (size < recordCount) {
                        int size2 = recordCount - list.size();
                        if (1 <= size2) {
                            int i = 1;
                            while (true) {
                                list.add(Integer.valueOf(0));
                                if (i == size2) {
                                    break;
                                }
                                i += 1;
                            }
                        }
                    } else if (list.size() > RecordSession.recordCount) {
                        int size2 = list.size() - RecordSession.recordCount;
                        if (1 <= size2) {
                            int i = 1;
                            while (true) {
                                list.remove(0);
                                if (i == size2) {
                                    break;
                                }
                                i += 1;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading or parsing replaces the history with recordCount
                    // copies of 1, e.g. [1, 1, 1] for a count of 3.
                    list = new ArrayList(Collections.nCopies(RecordSession.recordCount, Integer.valueOf(1)));
                }
                hashMap2.put(str4, list);
                StringBuilder stringBuilder2 = StringBuilderUtils.obtain().append("TaskSchedulingAnalyzer featureUsageMap key: ");
                stringBuilder2.append(str4);
                stringBuilder2.append(" value: ");
                stringBuilder2.append(RecordSession.featureUsageMap.get(str4));
                TaskLogger.log(StringBuilderUtils.release(stringBuilder2));
            }
        }
        TraceLogger.endSection("TaskSchedulingAnalyzer@5be7.init$1L");
    }

    public ARunnableS11S1000000_35_I1(String str, int i) {
        this.$t = i;
        // Both branches assign s0 identically, so the kind only affects $t.
        if (i != 0) {
            this.s0 = str;
            return;
        }
        this.s0 = str;
    }

    @Override
    public final void run() {
        // Kinds other than 0 and 1 are ignored.
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}

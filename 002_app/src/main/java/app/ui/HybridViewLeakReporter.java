/*
 * Reports whether a hybrid view leaked, keyed by an integer type and a name. Empty names are
 * skipped. Type 3 takes config-gated paths that may send a memory event under a fixed name and, on
 * a leak, a business exception report; every other type sends a memory event carrying the caller's
 * name.
 */
package app.ui;

import com.bytedance.crash.Npth;
import com.ss.android.ugc.aweme.memory.ab.LynxViewConfig;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class HybridViewLeakReporter {
    public static final HybridViewLeakReporter INSTANCE = new HybridViewLeakReporter();

    public static final void reportLeak(int i, String str, boolean z) throws JSONException {
        // An empty name stops here, before any logging or event.
        if (str.length() == 0) {
            return;
        }
        if (z) {
            StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("leak!! name:").append(str).append(" type:").append(i));
        } else {
            StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("no leak name:").append(str).append(" type:").append(i));
        }
        // Type 3 is a Lynx view: reported only when enabled by the Lynx config
        if (i == 3) {
            LynxViewConfig lynxViewConfig = MemoryExperimentSettings.get().lynxConfig;
            if (lynxViewConfig != null && lynxViewConfig.overall) {
                JSONObject jSONObject = new JSONObject();
                // Uses a fixed name rather than the caller's, so all type 3 views report under one
                // name.
                jSONObject.put("name", "lynx_view");
                jSONObject.put("type", i);
                jSONObject.put("leak", z);
                PageCollector.reportJson("memory_activity_leak", jSONObject);
            }
            if (z) {
                // Only a leak logs the name and raises an exception report; the no-leak case
                // returns below.
                Logger5.logError(str);
                try {
                    Throwable th = new Throwable(str);
                    LynxViewConfig lynxViewConfig2 = MemoryExperimentSettings.get().lynxConfig;
                    // Extras are collected only when the config's page flag is set; otherwise an
                    // empty map is sent.
                    Npth.reportBizException("HybridViewLeak", th, str,
                            lynxViewConfig2 != null && lynxViewConfig2.page ? CrashExtraProvider.collect(CrashExtraProvider.INSTANCE) : MapUtils2.emptyMap());
                    Result2.constructor_impl(Unit.INSTANCE);
                    return;
                } catch (Throwable th2) {
                    // A failure while reporting is captured and dropped, so it never reaches the
                    // caller.
                    Result2.constructor_impl(new ResultFailure(th2));
                    return;
                }
            }
            return;
        }
        // For example, type 1 with name "Foo" and a leak sends name "Foo", type 1 and leak true.
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("name", str);
        jSONObject2.put("type", i);
        jSONObject2.put("leak", z);
        PageCollector.reportJson("memory_activity_leak", jSONObject2);
    }
}

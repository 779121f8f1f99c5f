/*
 * Packs prefetch result fields into a JSONObject and passes it, with the value 70, to a
 * PrefetchLogRunnable on a background executor, so the logging work runs off the calling thread.
 */
package app.ui;

import app.lambda.PrefetchLogRunnable;

import org.json.JSONObject;

public final class PrefetchMobLogger {
    public static final int DEFAULT = 0;

    public static void logPrefetch(int i, int i2, int i3, int i4, String str, String str2, String str3) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("prefetchId", str);
            jSONObject.put("prefetchType", str2);
            // The hit flag and the three degrade flags are stored as JSON numbers, the identifiers
            // as strings.
            jSONObject.put("isHit", i);
            jSONObject.put("enterMethod", str3);
            jSONObject.put("server_degrade_flag", i2);
            jSONObject.put("degrade_exp", i3);
            jSONObject.put("stream_degrade_flag", i4);
            BackgroundExecutors.getExecutor().execute(new PrefetchLogRunnable(jSONObject, 70));
        } catch (Throwable throwable) {
            // Failures from building the JSON or from execute, such as a rejected task, reach the
            // caller unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

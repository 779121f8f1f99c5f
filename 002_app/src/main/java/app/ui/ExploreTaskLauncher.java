/*
 * Static helpers that start coroutines on the IO dispatcher for preload and trace work. Each call
 * builds a new scope, so the launched tasks do not share one scope object.
 */
package app.ui;

public final class ExploreTaskLauncher {

    public static void launchPreloadTask(int code, String host, String source, int taskType) {
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers.IO), null, null, new MobNimbleContainerHitTask(code, taskType, host, source, null, null), 3);
    }

    public static void launchAsyncTrace(int code, String str, String str2, String str3, int flags) {
        String pageTag = str;
        String traceTag = str2;
        String requestId = str3;
        // Bits 2, 4 and 8 of flags null out pageTag, traceTag and requestId respectively. For
        // example, flags 6 clears pageTag and traceTag but keeps requestId, and bit 1 has no
        // effect here.
        if ((flags & 2) != 0) {
            pageTag = null;
        }
        if ((flags & 4) != 0) {
            traceTag = null;
        }
        if ((flags & 8) != 0) {
            requestId = null;
        }
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers.IO), null, null, new AsyncTraceTask(code, pageTag, traceTag, requestId, null, null), 3);
    }
}

/*
 * Sends a memory_homepage_destroy monitor event each time it runs, with the current homepage
 * activity and fragment names and a running index. The index lives in a shared IntRef, so every
 * runner built on the same IntRef continues one sequence. run wraps reportIndex in a trace section
 * and drops throwables that ExceptionFilter.isHandled accepts.
 */
package app.ui;

import org.json.JSONObject;

public final class MemoryHomepageDestroyReporter implements Runnable {
    public final IntRef counter;

    public MemoryHomepageDestroyReporter(IntRef intRef) {
        this.counter = intRef;
    }

    public final void reportIndex() {
        try {
            // The count is raised before the event is built, so the first report carries index 1
            // when the IntRef starts at 0.
            this.counter.element++;
            JSONObject params = new JSONObject();
            params.put("activity", HomepageInfo.activityName);
            params.put("fragment", HomepageInfo.fragmentName);
            params.put("index", this.counter.element);
            EventTracker2.monitorEvent("memory_homepage_destroy", params);
        } catch (Throwable th) {
            // Any failure, including a checked JSONException, leaves unchanged through rethrow.
            throw rethrow(th);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.beginSection("MemoryHomepageDestroyMonitor@b95c.start$action$1");
        try {
            reportIndex();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("MemoryHomepageDestroyMonitor@b95c.start$action$1");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

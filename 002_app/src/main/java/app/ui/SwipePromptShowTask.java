/*
 * Logs a sidebar swipe prompt show event carrying enter_from, enter_method and entrance_id from
 * SidebarTrackState. run wraps the logging in a trace section and drops failures that
 * ExceptionFilter says to ignore. INSTANCE is a shared Runnable for posting.
 */
package app.ui;

import org.json.JSONObject;

public final class SwipePromptShowTask implements Runnable {
    public static final SwipePromptShowTask INSTANCE = new SwipePromptShowTask();

    public static void trackSwipePromptShow() {
        try {
            JSONObject jSONObject = new JSONObject();
            // With org.json, putting a null value removes the key, so an unset state field is left
            // out of the event.
            jSONObject.put("enter_from", SidebarTrackState.enterFrom);
            jSONObject.put("enter_method", SidebarTrackState.enterMethod);
            jSONObject.put("entrance_id", SidebarTrackState.entranceId);
            EventTracker2.logEvent("sidebar_swipe_prompt_show", jSONObject);
        } catch (Throwable th) {
            // Any failure, including a checked JSONException from put, is rethrown as the same
            // throwable without wrapping.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("SidebarTrackHelper@aa6a.sidebarUserGuideShow$1");
        try {
            trackSwipePromptShow();
        } catch (Throwable th) {
            // Filtered exceptions are dropped, so the trace section is still ended.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SidebarTrackHelper@aa6a.sidebarUserGuideShow$1");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}

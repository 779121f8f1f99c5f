/*
 * A Runnable that logs a profile_load_latest event. The event carries the previous page, target
 * user id, result count and request cost given at construction, plus a shared request count.
 * Throwables that ExceptionFilter reports as ignorable are dropped, and all others propagate.
 */
package app.ui;

public final class ProfileLoadLatestReporter implements Runnable {
    public final String previousPage;
    public final String toUserId;
    public final int resultCount;
    public final long requestCost;

    public final void reportLoadLatest() {
        EventParams3 params = new EventParams3();
        params.putEncoded("enter_from", "others_homepage");
        params.putEncoded("previous_page", previousPage);
        params.putEncoded("to_user_id", toUserId);
        params.putInt(resultCount, "result");
        params.putLong(requestCost, "request_cost");
        // The request count is read from RequestCountHolder when the task runs, not when it is
        // built. putInt and putLong take the value before the key, the reverse order of
        // putEncoded.
        params.putInt(RequestCountHolder.requestCount, "request_count");

        EventLogger2.logEvent("profile_load_latest", params.values);
    }

    @Override
    public void run() {
        MethodTracer.begin("JustWatchTracker@f11e.reportLoadLatest$1");
        try {
            reportLoadLatest();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        MethodTracer.end("JustWatchTracker@f11e.reportLoadLatest$1");
    }

    public ProfileLoadLatestReporter(String previousPage, String toUserId, int resultCount, long requestCost) {
        this.previousPage = previousPage;
        this.toUserId = toUserId;
        this.resultCount = resultCount;
        this.requestCost = requestCost;
    }
}

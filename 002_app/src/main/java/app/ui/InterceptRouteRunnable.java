/*
 * Runnable that posts the captured RouteInterceptor on EventBus4 between trace markers.
 */
package app.ui;

public final class InterceptRouteRunnable implements Runnable {
    public final RouteInterceptor $this_eventOf;

    @Override
    public final void run() {
        TraceLogger.begin("BulletinEditProcessOptInterceptor@8e17.onInterceptRoute$1");
        try {
            EventBus4.post(this.$this_eventOf);
        } catch (Throwable e) {
            // A Throwable is swallowed only when ExceptionFilter.shouldIgnore accepts it;
            // otherwise it is rethrown, and the end trace marker is then skipped.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("BulletinEditProcessOptInterceptor@8e17.onInterceptRoute$1");
    }

    public InterceptRouteRunnable(RouteInterceptor event) {
        this.$this_eventOf = event;
    }
}

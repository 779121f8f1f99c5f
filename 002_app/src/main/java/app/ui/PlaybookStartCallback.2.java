/*
 * A fetch callback for starting a playbook. On success it opens the detail screen for the stored
 * session, but only when the route factory's status is 1. On failure it logs the error message
 * under a tagged logger.
 */
package app.ui;

public final class PlaybookStartCallback implements FetchCallback {
    public final LiveRouteFactory routeFactory;
    public final InteractSession session;

    public PlaybookStartCallback(LiveRouteFactory liveRouteFactory, InteractSession interactSession) {
        this.routeFactory = liveRouteFactory;
        this.session = interactSession;
    }

    @Override
    public final void onSuccess(Object obj) {
        LiveRouteFactory factory = this.routeFactory;
        // The status is read when the callback fires, not when it was created, so a change in
        // between stops the open.
        if (factory.status == 1) {
            factory.openDetail(this.session);
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        // A null throwable logs "start playbook fail, error_msg=null", because StringBuilder
        // appends a null String as "null".
        TaggedLogger.log(LogTag.create(55, "OpenPlaybookDetailSchemaHandlerV2"),
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("start playbook fail, error_msg=")
                .append(th != null ? th.getMessage() : null)), null, null);
    }
}

/*
 * Pipeline task that calls one hook with the request's call and turns its answer into a task
 * result.
 */
package app.ui;

public final class InterceptHandler extends BaseHandler2 {
    public final Hook hook;
    public final RequestContext6 request;
    public final String name;

    @Override
    public final String getName() {
        return this.name;
    }

    public InterceptHandler(String name, Hook hook, RequestContext6 r) {
        this.hook = hook;
        this.request = r;
        this.name = name;
    }

    @Override public final FeatureSession apply(ContextFieldReader context) {
        HookResult result = hook.intercept(request.request);
        if (result == null) return SessionDefaults.DEFAULT;
        // Only a proceeding answer is kept on the shared context for the bridge to return;
        // otherwise the answer is dropped and the task returns a result labelled
        // handler-chain-stop.
        if (result.proceed) {
            request.result = result;
            return new TaskResult4("intercept");
        }
        return new TaskResult4("handler-chain-stop");
    }
}

/*
 * Pipeline task named contextProviderBinding that attaches the pipeline's context reader to the
 * hook call.
 */
package app.ui;

public final class ContextProviderHandler extends BaseHandler2 {
    public final RequestContext6 request;

    public ContextProviderHandler(RequestContext6 request) {
        this.request = request;
    }

    /**
     * Wraps the reader in a ContextBinding, stores it on the call, marks the call handled and
     * returns the default session.
     */
    @Override public final FeatureSession apply(ContextFieldReader context) {
        request.request.context = new ContextBinding(context);
        request.request.handled = true;
        return SessionDefaults.DEFAULT;
    }

    @Override public final String getName() {
        return "contextProviderBinding";
    }
}

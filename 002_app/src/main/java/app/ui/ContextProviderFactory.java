/*
 * Stateless singleton factory that makes a new ContextProviderHandler for each request context it
 * is given.
 */
package app.ui;

public final class ContextProviderFactory implements TaskFactory3 {
    public static final ContextProviderFactory INSTANCE = new ContextProviderFactory();
    @Override public final PipelineTask2 createTask(RequestContext6 context) {
        return new ContextProviderHandler(context);
    }
}

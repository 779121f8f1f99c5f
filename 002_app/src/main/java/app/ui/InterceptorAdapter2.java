/*
 * Factory wrapping one hook: the hook's name is read once at construction, and each createTask
 * binds a new InterceptHandler to the given request.
 */
package app.ui;

public final class InterceptorAdapter2 implements TaskFactory3 {
    public final Hook handler;
    public final String name;

    public InterceptorAdapter2(Hook handler) {
        this.handler = handler;
        this.name = handler.name();
    }

    @Override public final PipelineTask2 createTask(RequestContext6 context) {
        return new InterceptHandler(name, handler, context);
    }
}

/*
 * Creates one pipeline task bound to a given request context.
 */
package app.ui;

public interface TaskFactory3 {
    PipelineTask2 createTask(RequestContext6 context);
}

/*
 * Schedulable parse node that holds an input tree node, a cache and child task nodes, and runs
 * with a dependency container.
 */
package app.ui;

public interface ParseNode<INPUT, OUTPUT> {
    void addChild(TaskNode taskNode);

    CacheDeferredImpl getCache();

    ParseTreeNode getInput();

    Object run(DependencyContainer dependencyContainer, ScheduleTaskContinuation scheduleTaskContinuation);
}

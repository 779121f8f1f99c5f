/*
 * Stateless WorkflowAction with no members, shared through its INSTANCE singleton.
 */
package app.ui;

public final class DefaultWorkflowAction implements WorkflowAction {
    public static final DefaultWorkflowAction INSTANCE = new DefaultWorkflowAction();
}

/*
 * WorkflowAction singleton with no members, shared through INSTANCE and carrying no state.
 */
package app.ui;

public final class NoopWorkflowAction implements WorkflowAction {
    public static final NoopWorkflowAction INSTANCE = new NoopWorkflowAction();
}

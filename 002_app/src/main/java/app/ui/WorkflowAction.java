/*
 * Marker interface with no members, implemented by DefaultWorkflowAction and NoopWorkflowAction.
 */
package app.ui;

public interface WorkflowAction {
}

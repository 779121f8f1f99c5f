/*
 * Shared instance of an empty class with no fields or methods.
 */
package app.ui;

public final class WorkflowStateDefaults {
   public static final WorkflowStateDefaults INSTANCE = new WorkflowStateDefaults();
}

/*
 * Empty final class marked Serializable; it has no fields or methods.
 */
package app.ui;

import java.io.Serializable;

public final class WorkflowSnapshot
implements Serializable {
}

/*
 * Checked exception with a fixed message for reading a binding before onCreateView has run.
 */
package app.ui;

public final class BindingNotReadyException extends java.lang.Exception {

    public BindingNotReadyException() {
        super("Behaviour binding get error! Make sure onCreateView called before get the binding.");
    }
}

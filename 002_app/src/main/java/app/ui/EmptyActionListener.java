/*
 * A shared action listener that ignores every event it receives.
 */
package app.ui;

public final class EmptyActionListener implements ActionListener {
    public static final EmptyActionListener instance = new EmptyActionListener();

    @Override
    public final void onEvent(ActionEvent event) {}
}

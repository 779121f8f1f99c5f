/*
 * Holds a default flag of 0; its static initializer creates a PanelLauncher and discards it.
 */
package app.ui;

public final class PanelConstants2 {
    public static final int DEFAULT_FLAG = 0;

    static {
        new PanelLauncher();
    }
}

/*
 * Exitable panel that also reports whether it blocks and handles back presses.
 */
package app.ui;

public interface BackPressHandler12
extends PanelExitable {
    public boolean isBlocking();

    public boolean onBackPressed();
}

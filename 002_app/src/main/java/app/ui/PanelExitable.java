/*
 * Contract for features that can close their panel, with an animate flag.
 */
package app.ui;

public interface PanelExitable
extends MessageFeatureBase {
    public void exit(boolean animate);
}

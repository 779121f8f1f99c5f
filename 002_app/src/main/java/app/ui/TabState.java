/*
 * Exposes a tab's policy and whether the tab is enabled.
 */
package app.ui;

public interface TabState {
    TabPolicy getPolicy();
    boolean isEnabled();
}

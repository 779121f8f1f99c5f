/*
 * Class with no members, used as the argument type of setPanelTab.
 */
package app.ui;

public final class PanelTabState {
}

/*
 * Contract for list items exposing selection, deselection and enabled state.
 */
package app.ui;

public interface SelectableItem3 {
    boolean isSelected();
    void deselect();
    boolean getEnable();
}

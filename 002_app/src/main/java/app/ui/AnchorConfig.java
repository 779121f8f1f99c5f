/*
 * Supplies anchor configuration: an enabled flag and a priority for each anchor entry.
 */
package app.ui;

public interface AnchorConfig {
    int getPriorityOf(AnchorEntry anchorEntry);
    boolean isEnabled();
}

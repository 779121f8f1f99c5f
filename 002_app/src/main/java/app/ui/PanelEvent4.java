/*
 * Common base type for panel events such as dismiss, retry and position changes.
 */
package app.ui;

public abstract class PanelEvent4 {
}

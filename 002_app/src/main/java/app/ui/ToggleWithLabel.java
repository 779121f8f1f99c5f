/*
 * Pairs a visibility flag with its label text; neither can change.
 */
package app.ui;

public final class ToggleWithLabel {
    public final boolean visible;
    public final String label;

    public ToggleWithLabel(boolean visible, String label) {
        this.visible = visible;
        this.label = label;
    }
}

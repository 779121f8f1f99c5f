/*
 * An immutable query of optional text, selection, visibility and tag values, built with a bit mask
 * that can null out the last three.
 */
package app.ui;

public final class SelectorQuery {
    public final String text;
    public final Boolean selected;
    public final Boolean visible;
    public final String tag;

    public SelectorQuery(String text, Boolean selected, Boolean visible, String tag, int mask) {
        // Set bits in mask mark arguments that fall back to null.
        selected = (mask & 2) != 0 ? null : selected;
        visible = (mask & 4) != 0 ? null : visible;
        tag = (mask & 8) != 0 ? null : tag;
        this.text = text;
        this.selected = selected;
        this.visible = visible;
        this.tag = tag;
    }
}

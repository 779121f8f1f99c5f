/*
 * Holds one display label: the UserTagType it came from and its resolved text.
 */
package app.ui;

public final class LabelItem {
    public final UserTagType tag;
    public final String text;

    public LabelItem(UserTagType userTagType, String str) {
        this.tag = userTagType;
        this.text = str;
    }
}

/*
 * Divider kinds, each with a fixed int code in type: 0 for normal, 1 for shared background.
 */
package app.ui;

public enum DividerType {
    DIVIDER_TYPE_NORMAL(0),
    DIVIDER_TYPE_SHARED_BG(1);

    public final int type;

    DividerType(int i) {
        this.type = i;
    }
}

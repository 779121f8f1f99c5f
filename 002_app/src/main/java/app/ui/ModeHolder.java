/*
 * Holds a display mode that is set to DisplayType2.NONE for every instance.
 */
package app.ui;

public final class ModeHolder {
    public final DisplayType2 mode;

    public ModeHolder() {
        DisplayType2 displayType = DisplayType2.NONE;
        this.mode = displayType;
    }
}

/*
 * Mutable AddYoursDetailParams whose LiveCountMode starts at NONE and whose flag starts false; the
 * int constructor argument is ignored.
 */
package app.ui;

public final class SearchStateHolder implements AddYoursDetailParams {
    public LiveCountMode mode;
    public boolean flag;

    public SearchStateHolder() {
        this(0);
    }

    public SearchStateHolder(int initMarker) {
        this.mode = LiveCountMode.NONE;
        this.flag = false;
    }
}

/*
 * The shared INSTANCE returns showSeekBar from the FilterState2 passed to get; the descriptor
 * gives a boolean getter.
 */
package app.ui;

import X._02qU;

// Property reference to FilterState2.showSeekBar
public final class ShowSeekBarProperty extends _02qU {
    public static final ShowSeekBarProperty INSTANCE = new ShowSeekBarProperty();

    public ShowSeekBarProperty() {
        super(FilterState2.class, "showSeekBar", "getShowSeekBar()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FilterState2) obj).showSeekBar;
    }
}

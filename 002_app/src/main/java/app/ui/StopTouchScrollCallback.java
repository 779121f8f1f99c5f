/*
 * Ends a settle begun on touch release: a true result puts the layout back in scroll state 0, and
 * false leaves it unchanged.
 */
package app.ui;

public final class StopTouchScrollCallback implements ResultCallback33 {

    public final NestedScrollLayout owner;

    public StopTouchScrollCallback(NestedScrollLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(boolean scrollable) {
        if (scrollable) {
            owner.setScrollState(0);
        }
    }
}

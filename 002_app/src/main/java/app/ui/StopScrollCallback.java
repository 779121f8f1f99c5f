/*
 * On a true result it sets the stored target's scroll state back to 0; a false result changes
 * nothing.
 */
package app.ui;

public final class StopScrollCallback implements ResultCallback33 {

    public final ScrollTarget5 target;

    public StopScrollCallback(ScrollTarget5 target) {
        this.target = target;
    }

    @Override
    public final void onResult(boolean scrollable) {
        if (scrollable) {
            target.setScrollState(0);
        }
    }
}

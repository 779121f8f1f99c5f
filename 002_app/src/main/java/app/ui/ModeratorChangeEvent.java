/*
 * Event carrying a changed user's id; its final consumed flag stays false.
 */
package app.ui;

public final class ModeratorChangeEvent {
    public final boolean consumed;
    public final long userId;

    public ModeratorChangeEvent(long userId) {
        this.consumed = false;
        this.userId = userId;
    }
}

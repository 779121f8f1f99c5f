/*
 * Holds the string sent as decoration_entrance in the popup events.
 */
package app.ui;

public final class BoardEntrance {

    public final String value;

    public BoardEntrance(String value) {
        this.value = value;
    }
}

/*
 * A single no-argument action, implemented here by the text-sticker update callback.
 */
package app.ui;

public interface Callback9 {
    void execute();
}

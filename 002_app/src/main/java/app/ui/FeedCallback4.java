/*
 * Callback interface with a single onEvent method that takes no arguments.
 */
package app.ui;

public interface FeedCallback4 {
    void onEvent();
}

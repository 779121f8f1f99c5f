/*
 * Single-method callback; WidgetPlayEndListener implements onPlayEnded to dismiss the widget and
 * optionally show the end card.
 */
package app.ui;

    public interface PlayEndCallback {
        void onPlayEnded();
    }

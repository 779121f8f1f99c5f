/*
 * Single-method callback implemented by WidgetShowListener, which reports the animation and marks
 * the widget visible.
 */
package app.ui;

    public interface WidgetShowCallback {
        void animateWidgetIn();
    }

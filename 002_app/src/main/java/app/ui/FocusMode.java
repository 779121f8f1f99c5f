/*
 * Two-state mode, NORMAL or FOCUS, returned by LikeWidgetView.getFocusMode.
 */
package app.ui;

public enum FocusMode {
    NORMAL,

    FOCUS;
}

/*
 * A widget visitor that binds a stored paused state to each LivePreviewPausedWidget it is given;
 * widgets of any other type are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.pause.LivePreviewPausedWidget;

public final class PausedWidgetCallback implements WidgetCallback {
    /**
     * This is the one state captured at construction, and it is handed to every matching widget
     * this callback visits.
     */
    public final PausedState pageState;

    public PausedWidgetCallback(PausedState state) {
        this.pageState = state;
    }

    @Override
    public final void onWidget(LiveWatchPreviewWidget widget) {
        if (widget instanceof LivePreviewPausedWidget) {
            LivePreviewPausedWidget pausedWidget = (LivePreviewPausedWidget) widget;

            if (pausedWidget != null) {
                pausedWidget.bindState(this.pageState);
            }
        }
    }
}

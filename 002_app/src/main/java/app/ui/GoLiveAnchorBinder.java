/*
 * Carries one go-live anchor point and, when bound to a GoLiveGuideCardWidget, asks that widget to
 * show the guide for it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.openlive.GoLiveGuideCardWidget;

import webcast.api.room.PreviewGoLiveAnchorPoint;

public final class GoLiveAnchorBinder implements WidgetBinder {
    public final PreviewGoLiveAnchorPoint point;

    public GoLiveAnchorBinder(PreviewGoLiveAnchorPoint p) {
        this.point = p;
    }

    @Override
    public final void bind(LiveWatchPreviewWidget w) {
        // Any other widget type, or null, fails the instanceof test, so binding does nothing.
        GoLiveGuideCardWidget guide = (w instanceof GoLiveGuideCardWidget) ? (GoLiveGuideCardWidget) w : null;
        if (guide != null) {
            guide.showGuide(this.point);
        }
    }
}

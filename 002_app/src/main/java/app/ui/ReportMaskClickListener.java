/*
 * On click, hides the report mask and removes the room's id from
 * LiveReportMaskWidget.shownRoomIds; with no room, 0 is removed instead.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.widget.LiveReportMaskWidget;

public final class ReportMaskClickListener implements View.OnClickListener {
    public final LiveReportMaskWidget widget;
    public ReportMaskClickListener(LiveReportMaskWidget widget) { this.widget = widget; }
    @Override
    public final void onClick(View view) {
        widget.hide();
        LiveReportMaskWidget.shownRoomIds.remove(widget.room != null ? widget.room.getId() : 0L);
    }
}

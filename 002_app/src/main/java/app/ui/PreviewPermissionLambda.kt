/*
 * Forwards the AI reply permission flow to an InlineEditFavouriteCollector on this widget, between
 * trace begin and end markers.
 */
package app.ui

import Y.InlineEditFavouriteCollector
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingWidget

suspend fun PreviewSettingWidget.onShow() {
    TraceLogger.begin("PreviewSettingWidget@ad1d.onShow\$6")
    AiReplyService.getService().getHasPermission().collect(InlineEditFavouriteCollector(this, 8))
    TraceLogger.end("PreviewSettingWidget@ad1d.onShow\$6")
}

/*
 * Shows a live notice and listens for JS events. When the notice's button type is 2 and a
 * "live_event_update_result" event arrives, it parses the event data. It then animates the action
 * button to its subscribed or unsubscribed look, but only if the parsed id matches the notice
 * item's event id. A missing UI info, event data or parse result ends handling silently.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import X._03Ta
import X._03XZ
import com.bytedance.tux.icon.TuxIconView
import webcast.api.feed.NoticeItem
import webcast.api.feed.NoticeUIInfo

class LiveNotificationView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), _03Ta {

    @JvmField
    var imageLoader: AvatarView4? = null
    @JvmField
    var actionButton: ButtonView? = null
    @JvmField
    var iconView: TuxIconView? = null
    @JvmField
    var uiInfo: NoticeUIInfo? = null
    var jumpType: Int = 0
    @JvmField
    var trackingHelper: _03XZ? = null
    @JvmField
    var noticeItem: NoticeItem? = null

    override fun iR(event: JsEvent) {
        val ui = uiInfo ?: return
        // A null button makes the type check false, so such notices ignore every event.
        if (ui.button?.buttonType == 2 && event.name == "live_event_update_result") {
            val data = event.data ?: return
            val moduleObj = LiveEventParser.parse(data)
            if (moduleObj != null) {
                if (moduleObj.subscribed) {
                    val itemId = moduleObj.id
                    val item = noticeItem
                    val eventId = item?.eventId?.toString()
                    // The event id is converted to a string so it can be compared with the parsed
                    // id. With no notice item, it is null and matches only a null parsed id.
                    if (itemId == eventId) {
                        actionButton?.let { AnimationHelper.animateSubscribed(it) }
                    }
                } else {
                    val itemId = moduleObj.id
                    val item = noticeItem
                    val eventId = item?.eventId?.toString()
                    if (itemId == eventId) {
                        actionButton?.let { AnimationHelper.animateUnsubscribed(it) }
                    }
                }
            }
        }
    }
}

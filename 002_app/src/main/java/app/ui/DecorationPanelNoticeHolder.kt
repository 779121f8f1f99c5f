/*
 * Shows a notice's text from its string resource and routes close-icon taps to the item's onClose,
 * setting the listener again on each bind through onThrottleClick with 500L.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.design.view.icon.LiveIconView
import online.lihon.tiktok.R

class DecorationPanelNoticeHolder(
    view: View,
) : BaseViewHolder8<DecorationPanelNoticeItem>(view) {
    private val noticeText = view.findViewById<AnimatedTextView>(R.id.tv_notice)
    private val closeIconView = view.findViewById<LiveIconView>(R.id.m04)

    override fun bind(position: Int, item: DecorationPanelNoticeItem) {
        noticeText?.setText(ResourceUtils.getString(item.notice.messageRes))
        closeIconView?.let {
            onThrottleClick(500L, it) {
                item.onClose()
            }
        }
    }
}

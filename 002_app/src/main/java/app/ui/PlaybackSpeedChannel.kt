/*
 * Share-panel action that opens the playback speed panel for one video. Showing it reports a show
 * event and clicking it reports a click event, both tagged with the "enter_from" extra. On click
 * it also sets a flag on the share package, then either asks the feed service to open the speed
 * panel (when the panel was opened by a long press) or posts a ShareClickEvent on the event bus.
 * Most other members return fixed values or pass through to ShareActionDefaults.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.feed.FeedCommonService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import online.lihon.tiktok.R

/**
 * Share panel entry for the playback speed of [aweme].
 */
class PlaybackSpeedChannel(
    @JvmField val awemeProvider: AwemeProvider<ActionResult>,
    @JvmField val aweme: Aweme
) : ShareAction {

    companion object {
        const val NONE = 0
    }

    override fun getButtonType(): ShareButtonType = ShareButtonType.ShareButton

    /**
     * enable() returns true here, so the flag is always 0.
     */
    override fun getDisabledFlag(): Int = if (!enable()) 1 else 0

    override fun getStyle(): ChannelStyle = ChannelStyle.NORMAL

    override fun bindTitleView(view: TextView) = ShareActionDefaults.bindTitleView(this, view)

    override fun getPanelValue(config: SharePanelConfig): Int = ShareActionDefaults.getPanelValue(config)

    /**
     * The click is reported and the loop-collection flag is set before the branch, so both the
     * long-press path and the event path see them. A missing "enter_from" becomes an empty string.
     */
    override fun onItemClick(context: Context, bsp: BaseSharePackage) {
        val enterFrom = bsp.extras.getString("enter_from", "")
        ClickReporter2.reportClick(aweme, enterFrom, "click_share_button")
        bsp.extras.putBoolean("should_keep_loop_collection_sign", true)
        if (bsp.extras.getBoolean("is_from_long_press_panel", false)) {
            // If no FeedCommonService is available, the safe call opens nothing and the return
            // still skips posting the event.
            pluggableSpi(FeedCommonService::class.java)?.showPlaybackSpeedPanel(context, aweme, enterFrom)
            return
        }
        // Outside the long-press panel nothing opens here; the click is only broadcast, with the
        // same enter_from and event name as the report above.
        EventBus4.post(ShareClickEvent(enterFrom, "click_share_button"))
    }

    /**
     * With a null package the report gets a null enter_from instead of the empty default.
     */
    override fun onItemShow(context: Context, bsp: BaseSharePackage?) {
        ClickReporter2.reportShow(
            aweme,
            bsp?.extras?.getString("enter_from", ""),
            "click_share_button"
        )
    }

    override fun bindItem(view: View, bsp: BaseSharePackage) = ShareActionDefaults.bindItem(this, view, bsp)
    override fun updateItem(view: View, bsp: BaseSharePackage) = ShareActionDefaults.updateItem(this, view, bsp)
    override fun performShare(context: Context, bsp: BaseSharePackage) = ShareActionDefaults.performShare(context, bsp, this)

    override fun getIconAlpha(): Float = -1.0f
    override fun onRelease() {}
    override fun getIconRes(): Int = R.raw.icon_speed_meter_fill
    override fun getAlternateIconRes(): Int = R.raw.icon_2pt_speed
    override fun hasRemoteIcon(): Boolean = false
    override fun getIconUrl(): String = ""
    override fun getIconTint(): Int? = null
    override fun getSortOrder(): Int = 0
    override fun onBindView(view: View, bsp: BaseSharePackage) {}
    override fun onBindIcon(imageView: ImageView, anchorView: View, i: Int) {}
    override fun getTitleColor(): Int? = null
    override fun dismissOnClick(): Boolean = true
    override fun getSubtitle(): String = ""
    override fun onShare(bsp: BaseSharePackage) {}
    override fun onShareResult(result: ShareResult) {}
    override fun getBackgroundColor(): Int? = null
    override fun showNewBadge(): Boolean = false
    override fun getPriority(): Int = 100
    override fun requiresLogin(): Boolean = false
    override fun getTitleRes(): Int = 2131841803
    override fun isChecked(): Boolean = false
    override fun enable(): Boolean = true
    /**
     * ServerPlatformFilter and ShareChannelComparator match against this key, so renaming it
     * changes filtering and order.
     */
    override fun key(): String = "playback_speed"
}

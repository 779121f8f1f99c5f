/*
 * Adds a share-panel entry that opens the live service's performance-mode panel. The title and
 * highlight state are read from the ILiveOuterService perf-mode helper on every call, so they
 * follow the current mode. When the service or helper is unavailable, the title is 0 and the item
 * is not highlighted. Other hooks return fixed values or delegate to ShareItemDefaults.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import online.lihon.tiktok.R

/**
 * The activity is held for the item's lifetime and is consulted only on click.
 */
class LiteModeShareItem(val activity: Activity) : ShareItem {

    override fun key(): String = "live_ultra_lite_perf_mode"

    /**
     * Always 0, since enable() returns true.
     */
    override fun getDisplayMode(): Int = if (!enable()) 1 else 0

    override fun getStyle(): ShareItemStyle = ShareItemStyle.NORMAL

    /**
     * The same key string that key() returns selects the title; the Elvis fallback of 0 covers
     * both a missing service and a missing helper.
     */
    override fun getTitleRes(): Int =
        (pluggableSpi(ILiveOuterService::class.java) as? ILiveOuterService)?.getPerfModeHelper()?.getTitleRes("live_ultra_lite_perf_mode") ?: 0

    override fun getIconRes(): Int = R.raw.icon_rocket_fill

    override fun getIconResInactive(): Int = R.raw.icon_rocket

    override fun getPriority(): Int = 100

    override fun getSortOrder(): Int = 0

    override fun getBadge(): Int? = null

    override fun getHint(): String = ""

    override fun getSubtitle(): String = ""

    override fun getExtra(): Int? = null

    override fun getBadgeCount(): Int? = null

    override fun enable(): Boolean = true

    override fun getWidthRatio(): Float = -1f

    override fun getButtonType(): ShareItemType = ShareItemType.ShareButton

    override fun isCheckable(): Boolean = false

    /**
     * Returns false, like the claim-store item, while the mute and paid-series report items return
     * true.
     */
    override fun canShow(): Boolean = false

    override fun onBind(context: Context, bsp: BaseSharePackage) {
        ShareItemDefaults.onBind(context, bsp, this)
    }

    override fun onReset() {
    }

    override fun setListener(hli: ShareItemCallback) {
    }

    override fun onShowIcon(popupView: ImageView, selfView: View, rootViewType: Int) {
    }

    override fun onPrepare(bsp: BaseSharePackage) {
    }

    override fun onAttach(selfView: View, bsp: BaseSharePackage) {
        ShareItemDefaults.onAttach(this, selfView, bsp)
    }

    override fun onHandled(context: Context, bsp: BaseSharePackage) {
    }

    override fun onShown(selfView: View, bsp: BaseSharePackage) {
    }

    override fun onLongPress(btn: View, bsp: BaseSharePackage) {
        ShareItemDefaults.onLongPress(this, btn, bsp)
    }

    override fun bindTextView(tv: TextView) {
        ShareItemDefaults.bindTextView(this, tv)
    }

    override fun getTextColor(fz: ChannelLayoutParams): Int = ShareItemDefaults.getTextColor(fz)

    override fun isHidden(): Boolean = false

    override fun isVisible(): Boolean = true

    // Highlighted while the live performance mode is switched on
    override fun isHighlight(): Boolean =
        (pluggableSpi(ILiveOuterService::class.java) as? ILiveOuterService)?.getPerfModeHelper()?.isPerfModeEnabled() ?: false

    /**
     * A missing service or helper makes the click do nothing; when the activity is not a
     * HostActivity, the panel is still requested with a null fragment manager.
     */
    override fun onShareClick(context: Context, bsp: BaseSharePackage) {
        val liveService = pluggableSpi(ILiveOuterService::class.java) as? ILiveOuterService
        // Only a HostActivity can supply a fragment manager for the panel
        liveService?.getPerfModeHelper()?.showPerfModePanel(if (activity is HostActivity) (activity as? HostActivity)?.supportFragmentManager else null)
    }
}

/*
 * Adds a share-panel entry that files a report about a paid series through
 * IPaidSeriesReportService. Every value the report needs is fixed at construction. The click
 * forwards these values together with constant arguments, so nothing is read from the share
 * package. Other hooks return fixed values or delegate to ShareItemDefaults.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IPaidSeriesReportService
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import online.lihon.tiktok.R

/**
 * The nullable flags and POSITION are passed to the service unchanged, so a null reaches it as
 * null rather than as a default.
 */
class PaidSeriesReportShareItem(
    host: HostActivity,
    val seriesId: Long,
    val reportType: String,
    val reportSource: String,
    val isPaid: Boolean?,
    val pageName: String,
    val isReported: Boolean?,
    val isEnabled: Boolean?,
    val enterFrom: String,
    val POSITION: Int?,
) : ShareItem {

    /**
     * The constructor requires a HostActivity, but the reference is stored with the wider Activity
     * type, and only onShareClick reads it.
     */
    val host: Activity = host

    override fun getDisplayMode(): Int = if (!enable()) 1 else 0
    override fun getStyle(): ShareItemStyle = ShareItemStyle.NORMAL
    override fun getTitleRes(): Int = R.string.t_f
    override fun getIconRes(): Int = R.raw.icon_flag_fill
    override fun getIconResInactive(): Int = R.raw.icon_2pt_flag
    override fun getWidthRatio(): Float = -1f
    override fun getSubtitle(): String = ""
    override fun getHint(): String = ""
    override fun getPriority(): Int = 100
    override fun getSortOrder(): Int = 0
    override fun getBadge(): Int? = null
    override fun getBadgeCount(): Int? = null
    override fun isHidden(): Boolean = false
    override fun isVisible(): Boolean = true
    override fun isCheckable(): Boolean = false
    override fun isHighlight(): Boolean = false
    override fun getButtonType(): ShareItemType = ShareItemType.ShareButton
    /**
     * Returns true, as the mute item does, while the claim-store and lite-mode items return false.
     */
    override fun canShow(): Boolean = true
    override fun getExtra(): Int? = null

    override fun key(): String = "report_paid_series"

    override fun enable(): Boolean = true

    override fun setListener(callback: ShareItemCallback) {}

    override fun onShowIcon(popupView: ImageView, selfView: View, rootViewType: Int) {}

    override fun onPrepare(bsp: BaseSharePackage) {}

    override fun onBind(context: Context, bsp: BaseSharePackage) {
        ShareItemDefaults.onBind(context, bsp, this)
    }

    override fun onAttach(selfView: View, bsp: BaseSharePackage) {
        ShareItemDefaults.onAttach(this, selfView, bsp)
    }

    override fun onReset() {}

    override fun onShareClick(context: Context, bsp: BaseSharePackage) {
        // When the service cannot be resolved or is not an IPaidSeriesReportService, the click
        // returns without reporting anything.
        val service = pluggableSpi(IPaidSeriesReportService::class.java) as? IPaidSeriesReportService ?: return
        // Besides the constructor fields, the call always sends "paid_series_share" after
        // pageName, plus two false flags, two empty strings and three nulls.
        service.reportSeriesEvent(host, seriesId, reportType, reportSource, isPaid, pageName, "paid_series_share", enterFrom, POSITION, isReported, isEnabled, false, false, "", "", null, null, null)
    }

    override fun onHandled(context: Context, bsp: BaseSharePackage) {}

    override fun onShown(selfView: View, bsp: BaseSharePackage) {}

    override fun onLongPress(btn: View, bsp: BaseSharePackage) {
        ShareItemDefaults.onLongPress(this, btn, bsp)
    }

    override fun bindTextView(tv: TextView) {
        ShareItemDefaults.bindTextView(this, tv)
    }

    override fun getTextColor(fz: ChannelLayoutParams): Int = ShareItemDefaults.getTextColor(fz)
}

/*
 * Points-gift banner view that inflates R.layout.ibw into itself and keeps the icon and the points
 * view. setPalette applies a background built on R.drawable.dxz, and setBannerClickListener wraps
 * the click and makes pointsView visible. formatDate turns a validity timestamp into locale text.
 * updateValidityText uses formatDate to build the validity window of the current points gift list,
 * then asks the incentive service to refresh. isCollapsed always reports false.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import clickguard.ClickGuardWrapper
import com.bytedance.android.live.gift.GiftService
import com.bytedance.bddatefmt.BDDateFormat
import online.lihon.tiktok.R
import app.click.TrackedClickListener

class PointsGiftBannerView : ConstraintLayout, BannerView {

    @JvmField
    var selected: Boolean = false

    @JvmField
    var palette: BannerPalette? = null

    @JvmField
    val iconView: ImageView

    @JvmField
    val pointsView: AlphaViewWrapper

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflate(context, R.layout.ibw, this)
        iconView = findViewById(R.id.n9c)
        findViewById<View>(R.id.jcv)
        findViewById<View>(R.id.ug_points)
        findViewById<View>(R.id.qsy)
        pointsView = findViewById(R.id.xof)
    }

    /**
     * Given empty text, it fills the {date1} and {date2} placeholders of a string resource with
     * the formatted validStartAt and validEndAt, matching case exactly. If either bound is null
     * the text stays empty and the method returns before the refresh. For example, empty input
     * with endAt null ends at the second check.
     */
    fun updateValidityText(text: String) {
        var validityText = text
        val pointsGiftInfo = GiftService.instance.giftListResult
            ?.giftsInfo?.pointsGiftInfo
        val startAt = pointsGiftInfo?.validStartAt
        val endAt = pointsGiftInfo?.validEndAt
        if (validityText.isEmpty()) {
            if (startAt == null || endAt == null) {
                validityText = ""
            } else {
                validityText = context.getString(2131821774)
                validityText = validityText.replace(
                    "{date1}", formatDate(startAt, context), false
                )
                validityText = validityText.replace(
                    "{date2}", formatDate(endAt, context), false
                )
            }
        }
        if (validityText.isEmpty()) {
            return
        }
        val giftHaptics = GiftHaptics.getIncentiveService()
        giftHaptics?.refreshIncentive()
    }

    fun setBannerClickListener(onClick: () -> Unit) {
        val listener = View.OnClickListener { onClick() }
        // A click passes through TrackedClickListener and then, only when FeatureFlags8.isDebug is
        // true, through ClickGuardWrapper before onClick runs.
        val guardedListener: View.OnClickListener =
            if (FeatureFlags8.isDebug) ClickGuardWrapper(listener) else listener
        val trackedListener = TrackedClickListener(guardedListener)
        // When offline, injectViewListener runs on this view before the listener is set.
        if (ConnectivityMonitor.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this)
        }
        setOnClickListener(trackedListener)
        ViewUtils.setVisibility(pointsView, 0)
    }

    override fun isCollapsed(): Boolean {
        return false
    }

    fun setPalette(palette: BannerPalette?) {
        // An equal palette returns early, so the background is not rebuilt.
        if (palette == this.palette) return
        this.palette = palette
        GiftItemBackgrounds.applyBackground(this, palette, R.drawable.dxz)
    }

    companion object {
        /**
         * For example, a 10-digit value is multiplied by 1000, a 13-digit value is used as is, and
         * any other length, such as 14 digits, is also treated as seconds. The result uses the
         * "ll-Y" pattern in the locale from LocaleUtil.
         */
        @JvmStatic
        fun formatDate(validAt: Long, context: Context): String {
            // 13-digit values are already in milliseconds, shorter ones are seconds
            val isMillis = validAt.toString().length == 13
            return BDDateFormat("ll-Y").format(
                if (isMillis) validAt else validAt * 1000L,
                LocaleUtil.getLocale(context)
            )
        }
    }
}

/*
 * Shows a non-selectable banner with a title and an icon from its inflated layout, and reports
 * banner show or click analytics tagged "first_recharge" with the user's level and the
 * first-recharge eligibility flag.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import online.lihon.tiktok.R

class FirstRechargeView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), BannerView {

    @JvmField
    val titleView: TextView
    @JvmField
    val iconView: ImageView
    @JvmField
    var eventId: Long = 0L

    init {
        View.inflate(context, R.layout.i97, this)
        titleView = findViewById(R.id.jff)
        iconView = findViewById(R.id.jfe)
    }

    /**
     * Stores the id first; "show" and "click" each send one event, and any other action, including
     * null, only loads state and sends nothing.
     */
    fun reportEvent(id: Long, action: String?) {
        eventId = id
        val levelInfo = ServiceLocator7.get(IUserLevelService::class.java).getLevelInfo()
        val level: Int
        // Missing level info counts as level 0.
        level = levelInfo?.level ?: 0
        FirstRechargeHelper.load()
        val eligible = FirstRechargeState.isEligible()
        if (action == "show") {
            BannerAnalytics.reportBannerShow(id, eligible, level, "first_recharge")
            return
        }
        if (action == "click") {
            BannerAnalytics.reportBannerClick(id, eligible, level, "first_recharge")
        }
    }

    override fun isSelectable(): Boolean {
        return false
    }
}

/*
 * Defines a share-panel entry whose click depends on a three-state claim flag. False shows a
 * confirmation dialog and logs that it appeared, true opens a web page at a URL looked up from the
 * POI service, and null does nothing. Display, attach, long-press and text binding are delegated
 * to ShareItemDefaults, and most other hooks return fixed values or do nothing.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import kotlin.jvm.internal.AwS110S1100000_14_I1
import online.lihon.tiktok.R

/**
 * isClaimed is read only in onShareClick, so it must be known when the item is built; a null value
 * makes every click a no-op.
 */
class ClaimStoreShareItem(val isClaimed: Boolean?) : ShareItem {
    override fun key(): String = "poi_key_d_claim_your_store"
    /**
     * enable() always returns true here, so this always yields 0.
     */
    override fun getDisplayMode(): Int = if (!enable()) 1 else 0
    override fun getStyle(): ShareItemStyle = ShareItemStyle.NORMAL
    override fun getTitleRes(): Int = 2131846199
    override fun getIconRes(): Int = R.raw.icon_store_tick_fill
    override fun getIconResInactive(): Int = R.raw.icon_2pt_store_tick
    override fun getWidthRatio(): Float = -1f
    override fun getSubtitle(): String = ""
    override fun getHint(): String = ""
    override fun getPriority(): Int = 100
    override fun getSortOrder(): Int = 0
    override fun getBadge(): Int? = null
    override fun getBadgeCount(): Int? = null
    override fun getButtonType(): ShareItemType = ShareItemType.ShareButton
    override fun isCheckable(): Boolean = false
    override fun isHidden(): Boolean = false
    override fun isVisible(): Boolean = true
    override fun isHighlight(): Boolean = false
    /**
     * Returns false, unlike the mute and paid-series report items, which return true.
     */
    override fun canShow(): Boolean = false
    override fun getExtra(): Int? = null

    override fun enable(): Boolean = true

    override fun setListener(callback: ShareItemCallback) {
    }

    override fun onPrepare(bsp: BaseSharePackage) {
    }

    override fun onBind(context: Context, bsp: BaseSharePackage) {
        ShareItemDefaults.onBind(context, bsp, this)
    }

    override fun onShowIcon(popupView: ImageView, selfView: View, rootViewType: Int) {
    }

    override fun onAttach(selfView: View, bsp: BaseSharePackage) {
        ShareItemDefaults.onAttach(this, selfView, bsp)
    }

    override fun onReset() {
    }

    override fun onShareClick(context: Context, bsp: BaseSharePackage) {
        val data = bsp.extras
        var extra: Any? = null
        // Any exception or OutOfMemoryError while reading the extras map is swallowed, which
        // leaves extra null so the dialog and event go ahead without an entry source.
        try {
            extra = data["enter_from"]
        } catch (_: Exception) {
        } catch (_: OutOfMemoryError) {
        }
        // The cast accepts only a String or null; a value of another type stored under enter_from
        // would throw ClassCastException here.
        val enterFrom = extra as String?
        if (isClaimed == false) {
            val builder = DialogBuilder(context)
            builder.setTitle(context.resources.getString(2131846207))
            DialogHelper3.addActions(builder, AwS110S1100000_14_I1(context, enterFrom, 13))
            DialogController(builder).show()
            // The same enterFrom handed to the dialog actions is logged, so both carry one entry
            // source; LinkedHashMap keeps the keys in insertion order.
            val map = LinkedHashMap<String, String?>()
            map["enter_from"] = enterFrom
            EventTracker2.logEvent("claim_store_popup_show", map)
        } else if (isClaimed == true) {
            val url = ServiceManager.get().getService(IPoiService::class.java).getUrlByKey("poi_claim_store")
            // A null URL from the service is replaced by an empty string before the page is
            // opened.
            SparkPage(context, SparkContext().also { it.setUrl(url ?: "") }).open()
        }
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
}

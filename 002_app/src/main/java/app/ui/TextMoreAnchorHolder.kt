/*
 * Backs a top-bar anchor on a text-more ad, reading its content from one TextMoreAnchor in the
 * ad's title panel configs. shouldShow must be called first: it stores the source, item and anchor
 * struct, and picks the anchor at the given index. The title, prefix, action URL and icon getters
 * all read that stored anchor. removeListener logs a click and, unless AnchorGuard says to skip,
 * sets the click flag and asks the IAdOpenHelper service to open the ad. copyAnchor makes a new
 * holder that references the same four fields.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.TextMoreAnchor
import com.ss.android.ugc.aweme.feed.model.isTextMoreAd
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.utils.IAdOpenHelper
import online.lihon.tiktok.R

class TextMoreAnchorHolder : TopBarAnchor {
    @JvmField var source: String? = null
    @JvmField var aweme: Aweme? = null
    @JvmField var anchorStruct: AnchorCommonStruct? = null
    @JvmField var anchor: TextMoreAnchor? = null

    /**
     * Unknown or null icon names map to 0.
     */
    override val icon: Int
        get() = when (anchor?.iconName) {
            "IconLinkFill" -> R.raw.icon_link_fill
            "IconShoppingCartFillLTR" -> R.raw.icon_shopping_cart_fill_ltr
            "IconDownloadFill" -> R.raw.icon_download_fill
            "IconNewspaperFill" -> R.raw.icon_newspaper_fill
            "IconBagFill" -> R.raw.icon_bag_fill
            "IconQ_38_AFillLTR" -> R.raw.icon_qa_fill_ltr
            else -> 0
        }

    override val title: String? get() = anchor?.title
    override val prefix: String? get() = anchor?.prefix
    /**
     * The action URL is the anchor's suffix, not a separate URL field.
     */
    override val actionUrl: String? get() = anchor?.suffix
    override fun getIconUrl(): UrlModel? = null
    override fun getAweme(): Aweme? = aweme

    override fun fillParams(params: ParamBuilder) {
        AnchorLogUtils.fillParams(this, source, aweme, params)
    }

    override fun copyAnchor(): TopBarAnchor = TextMoreAnchorHolder().apply {
        source = this@TextMoreAnchorHolder.source
        aweme = this@TextMoreAnchorHolder.aweme
        anchorStruct = this@TextMoreAnchorHolder.anchorStruct
        anchor = this@TextMoreAnchorHolder.anchor
    }

    override fun getAnchorStruct(): AnchorCommonStruct? = anchorStruct
    override val trackInfo: AnchorLogParams get() = AnchorLogUtils.createTrackInfo(this)

    override fun shouldShow(anchorIndex: Int, anchorStruct: AnchorCommonStruct?, aweme: Aweme, source: String): Boolean {
        this.source = source
        this.aweme = aweme
        this.anchorStruct = anchorStruct
        // The fields are overwritten even when this returns false. True needs both a text-more ad
        // and an anchor present at anchorIndex.
        this.anchor = aweme.awemeRawAd?.titlePanelConfigs?.anchors?.let { CollectionUtils.safeGet(anchorIndex, it) } as TextMoreAnchor?
        return aweme.isTextMoreAd && this.anchor != null
    }

    override fun removeListener(params: ParamBuilder) {
        AnchorLogUtils.logClick(this, source, aweme, params)
        val a = aweme
        val activity = ActivityTracker.current()?.get()
        // Both the click log and this guard run before anything else, so a skipped open is still
        // logged.
        if (AnchorGuard.shouldSkip(activity, a)) return
        AnchorClickFlag.value = 1
        // The activity is looked up again after the flag is set. Opening is skipped when that
        // activity or the item is null, or when no IAdOpenHelper service is returned.
        val activity2 = ActivityTracker.current()?.get()
        if (activity2 == null || a == null) return
        (pluggableSpi(IAdOpenHelper::class.java) as IAdOpenHelper?)?.openAd(activity2, a)
    }
}

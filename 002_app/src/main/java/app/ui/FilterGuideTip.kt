/*
 * Shows the filter toolbar's new-feature tip when the guide applies. shouldShowFilterGuide
 * requires the Keva flag "filter_toolbar_guide_show_key" to be unset and the supplied predicate to
 * agree. showTip gets its AdapterHolder either from a lazy value or from tipFactory, depending on
 * threadMode, and shows a filter tip using a string resource.
 */
package app.ui

import android.content.Context
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AwS523S0100000_20_I1

class FilterGuideTip(
    val context: Context,
    val shortVideoContext: ShortVideoContext,
    val tipFactory: () -> AdapterHolder,
    val shouldShowGuide: () -> Boolean
) : GuideController2 {

    var tip: AdapterHolder? = null

    val threadMode: Int = FeatureFlags52.lazyInitMode

    /**
     * Exists only for negative threadMode, which is the only case in which showTip dereferences
     * it.
     */
    val tipLazy: LazyValue? = if (threadMode < 0) {
        LazyHelper.create(AwS523S0100000_20_I1(this, 172))
    } else null

    val anchor: GuideType = GuideType.ANCHOR_FILTER

    override fun getAnchorType(): GuideType = anchor

    override fun shouldShowFilterGuide(): Boolean {
        // The lookup defaults to false, so the guide is eligible until the flag is written. The
        // predicate runs only when the flag is false.
        return !(FilterGuideKeva.kevaLazy.value as Keva).getBoolean("filter_toolbar_guide_show_key", false)
                && shouldShowGuide()
    }

    override fun onReset() {}

    override fun showTip() {
        val component = if (threadMode < 0) {
            tipLazy!!.value as AdapterHolder
        } else {
            // Calls tipFactory once and caches the result, so repeated showTip calls reuse the
            // same holder.
            tip ?: tipFactory().also { tip = it }
        }
        component.show(
            FadeHolder(
                PanelState20.FILTER, "", context.getString(2131827309), true, 5000L,
                iconPosition = IconPosition.BELOW_ICON,
                tipType = TipType.NEW_FEATURE,
                callback = AwS523S0100000_20_I1(this, 171)
            )
        )
    }
}

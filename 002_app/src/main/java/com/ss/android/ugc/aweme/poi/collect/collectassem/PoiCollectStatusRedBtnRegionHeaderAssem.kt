/*
 * Shows the favorite toggle in the POI region header as an ActionButton2. Its width, text sizes,
 * icon, label and variant follow the favorited flag and the layout config. layoutFlag is read once
 * from FeatureFlags52 at construction and chooses the content view. A negative value selects the
 * title view, and any other value selects the action button, which is cached in button.
 * setCollectedUi can size the button to the longer of its two labels before styling it, then
 * registers a global-layout callback. Tracking goes to PoiClickTracker with source "click_button".
 */
package com.ss.android.ugc.aweme.poi.collect.collectassem

import app.ui.ActionButton2
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DarkModeChecker4
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.GlobalLayoutCallback
import app.ui.LayoutFlags
import app.ui.PoiClickTracker
import app.ui.ServiceLocator22
import app.ui.TextMeasurer
import app.ui.ViewUtils
import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import kotlin.jvm.internal.AwS528S0100000_25_I1
import online.lihon.tiktok.R

open class PoiCollectStatusRedBtnRegionHeaderAssem : PoiCollectStatusBaseAssem() {
    // Cached button returned as content view when the layout flag is not negative
    @JvmField
    var button: ActionButton2? = null

    /**
     * Captured once, so later flag changes never switch contentView3 between the title view and
     * the button.
     */
    @JvmField
    val layoutFlag = FeatureFlags52.value

    /**
     * These three lazies exist only for a negative layoutFlag; contentView3 depends on titleView
     * being non-null in that case.
     */
    @JvmField
    val titleView: Lazy<Any?>? = if (layoutFlag < 0) lazy(AwS528S0100000_25_I1(this, 250)) else null

    @JvmField
    val subtitleView: Lazy<Any?>? = if (layoutFlag < 0) lazy(AwS528S0100000_25_I1(this, 251)) else null

    @JvmField
    val hintView: Lazy<Any?>? = if (layoutFlag < 0) lazy(AwS528S0100000_25_I1(this, 252)) else null

    @JvmField
    val buttonLazy: Lazy<Any?> = lazy(AwS528S0100000_25_I1(this, 249))

    final override val contentView3: View
        get() {
            if (layoutFlag < 0) {
                return titleView!!.value as View
            }
            // Caches on first access; the cached value is the same instance that buttonLazy holds.
            var cached = button
            if (cached == null) {
                cached = actionButton()
                button = cached
            }
            return cached
        }

    final override fun dispatchFavorite(isFavorited: Boolean) {
        val tracker = ServiceLocator22.getService(this, PoiClickTracker::class, null) as PoiClickTracker?
        tracker?.trackFavorite(isFavorited, "", null, "click_button", null, null)
    }

    final override fun setCollectedUi(isFavorited: Boolean) {
        val isDarkMode = DarkModeChecker4.isDarkMode()
        // Labels are resource lookups chosen by DarkModeChecker4; without a host context both fall
        // back to empty strings.
        val textFavorited = hostContext?.resources?.getString(if (isDarkMode) 2131846028 else 2131846030) ?: ""
        val textDefault = hostContext?.resources?.getString(if (isDarkMode) 2131846027 else 2131846029) ?: ""
        val config = LayoutFlags.config
        // Sizing runs only with the new layout and a host context; otherwise the button keeps its
        // previous width and text sizes.
        if (LayoutFlags.isNewLayout() && hostContext != null) {
            val sizeRange = listOf(Pair(config.minTextSize, config.maxTextSize))
            // The longer label is measured so that one width fits both states. For example, if
            // 40dp converts to 105px, a measured width of 180 gives 285.
            val width = TextMeasurer.measure(
                config.maxWidth - 40,
                config.maxHeight - 40,
                if (textFavorited.length > textDefault.length) textFavorited else textDefault,
                sizeRange
            ).width + DimenUtils.roundToInt(DpConverter.dpToPx(40))
            actionButton().setWidth(width.toInt())
            actionButton().setTextSize(config.maxTextSize.toFloat())
            actionButton().setMinTextSize(config.minTextSize.toFloat())
        }
        // Variant comes from the overridable variantFor: 1 when favorited, 0 otherwise.
        actionButton().setButtonVariant(variantFor(isFavorited))
        if (isFavorited) {
            actionButton().setButtonStartIcon(R.raw.icon_bookmark_tick_fill)
            actionButton().setText(textFavorited)
        } else {
            actionButton().setButtonStartIcon(R.raw.icon_bookmark)
            actionButton().setText(textDefault)
        }
        val target = actionButton()
        target.setShadowEnabled(false)
        // A new GlobalLayoutCallback is added on every call, after the shadow is turned off.
        ViewUtils.addOnGlobalLayoutListener(target.viewTreeObserver, GlobalLayoutCallback(target, 9))
    }

    /**
     * Open so a subclass can map the favorited state to a different button variant.
     */
    open fun variantFor(isFavorited: Boolean): Int = if (isFavorited) 1 else 0

    fun actionButton(): ActionButton2 = buttonLazy.value as ActionButton2

    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        PageFinder.via(FragmentUtils3.fragmentOf(this))
        val tracker = ServiceLocator22.getService(this, PoiClickTracker::class, null) as PoiClickTracker?
        tracker?.trackClick(null, "click_button", null, null, PageFinder.via(FragmentUtils3.fragmentOf(this)))
    }

    final override fun getLayoutRes() = R.layout.e8q

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}

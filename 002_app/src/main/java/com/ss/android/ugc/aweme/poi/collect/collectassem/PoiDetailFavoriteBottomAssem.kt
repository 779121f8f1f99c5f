/*
 * Shows the POI detail favorite control together with a favorite count. It also serves itself as
 * IPoiDetailFavoriteBottomVAbility. onParentSet registers it with AbilityLocator, and
 * provideAbility answers one name with this instance. onViewCreated sets the minimum width and
 * seeds favoriteCount and collected from the detail response. setCollectedUi then derives the
 * displayed count from those two fields and the requested state. onDetailResponse passes a new
 * count straight to updateCount without changing either field.
 */
package com.ss.android.ugc.aweme.poi.collect.collectassem

import app.ui.ActionButton2
import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.BooleanUtils
import app.ui.DensityUtils3
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DiggCountFormatter
import app.ui.FeatureFlags52
import app.ui.GlobalLayoutCallback
import app.ui.LayoutFlags
import app.ui.DarkModeChecker4
import app.ui.PoiClickTracker
import app.ui.ServiceLocator22
import app.ui.StringResolver2
import app.ui.ViewUtils
import app.ui.ViewVisibility2
import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import kotlin.jvm.internal.AwS528S0100000_25_I1
import online.lihon.tiktok.R

class PoiDetailFavoriteBottomAssem : PoiCollectStatusBaseAssem(), IPoiDetailFavoriteBottomVAbility, AbilityProvider {
    /**
     * Count from the detail response; the base that setCollectedUi adjusts by one.
     */
    @JvmField
    var favoriteCount = 0L

    /**
     * Whether the POI was already collected when the detail response was read.
     */
    @JvmField
    var collected = false

    @JvmField
    val contentView: Lazy<Any?> = lazy(AwS528S0100000_25_I1(this, 253))

    /**
     * Created only for a negative FeatureFlags52.value and null otherwise.
     */
    @JvmField
    val tipView: Lazy<Any?>? = if (FeatureFlags52.value < 0) lazy(AwS528S0100000_25_I1(this, 255)) else null

    @JvmField
    val legacyView: Lazy<Any?>? = if (FeatureFlags52.value < 0) lazy(AwS528S0100000_25_I1(this, 256)) else null

    @JvmField
    val countView: Lazy<Any?> = lazy(AwS528S0100000_25_I1(this, 254))

    override val contentView3: View get() = contentView.value as View

    /**
     * Enables the content view rather than showing it; visibility is left as it is.
     */
    override fun showFavoriteBottom() {
        contentView3.isEnabled = true
    }

    override fun hideFavoriteBottom() {
        contentView3.isEnabled = false
    }

    override fun dispatchFavorite(isFavorited: Boolean) {
        val tracker = ServiceLocator22.getService(this, PoiClickTracker::class, null) as PoiClickTracker?
        tracker?.trackFavorite(isFavorited, "", null, "click_banner", null, null)
    }

    override fun setCollectedUi(isFavorited: Boolean) {
        val isDarkMode = DarkModeChecker4.isDarkMode()
        val textFavorited = hostContext?.resources?.getString(if (isDarkMode) 2131846028 else 2131846030) ?: ""
        val textDefault = hostContext?.resources?.getString(if (isDarkMode) 2131846027 else 2131846029) ?: ""
        val view = contentView3
        // The content view may not be an ActionButton2; in that case only the count is updated and
        // the button styling is skipped.
        val button: ActionButton2? = if (view is ActionButton2) view else null
        if (isFavorited) {
            // The count is relative to the starting state. With favoriteCount 10 and collected
            // false, favoriting shows 11 and unfavoriting shows 10. With collected true,
            // favoriting shows 10 and unfavoriting shows 9.
            if (!collected) {
                updateCount(favoriteCount + 1L)
            } else {
                updateCount(favoriteCount)
            }
            if (button == null) {
                return
            }
            button.setButtonVariant(1)
            button.applyStartIcon(R.raw.icon_bookmark_fill, null)
            button.setText(textFavorited)
        } else {
            if (collected) {
                updateCount(favoriteCount - 1L)
            } else {
                updateCount(favoriteCount)
            }
            if (button == null) {
                return
            }
            button.setButtonVariant(0)
            button.applyStartIcon(R.raw.icon_bookmark, null)
            button.setText(textDefault)
        }
        // Reached only when the content view is an ActionButton2, after either branch.
        button.setShadowEnabled(false)
        ViewUtils.addOnGlobalLayoutListener(button.viewTreeObserver, GlobalLayoutCallback(button, 9))
    }

    fun countTextView(): TuxTextView = countView.value as TuxTextView

    fun updateCount(count: Long) {
        // Zero or negative counts hide the view, but its text is still set below.
        if (count <= 0L) {
            ViewVisibility2.gone(countTextView())
        } else if (countTextView().visibility != 0) {
            ViewVisibility2.visible(countTextView())
        }
        // The dark-mode path uses a plural resource whose quantity is clamped to Int.MAX_VALUE.
        // For example, 3,000,000,000 selects the plural form for 2147483647, while the text still
        // shows the full formatted count.
        countTextView().text = if (DarkModeChecker4.isDarkMode()) {
            StringResolver2.getQuantityString(
                2131755663,
                (if (count <= 2147483647L) count else 2147483647L).toInt(),
                DiggCountFormatter.format(count)
            )
        } else {
            ViewUtils.format(
                StringResolver2.getString(2131846031).replace("%d", "%s", false),
                *arrayOf<Any>(DiggCountFormatter.format(count))
            )
        }
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onParentSet() {
        super.onParentSet()
        // Registered only after the base class has finished onParentSet.
        AbilityLocator.register(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        if (LayoutFlags.isNewLayout()) {
            // The new layout takes its minimum width from the config in dp and lets the count wrap
            // onto up to two lines.
            contentView3.setMinimumWidth(DimenUtils.roundToInt(DpConverter.dpToPx(LayoutFlags.config.minButtonWidth)))
            countTextView().setSingleLine(false)
            countTextView().setMaxLines(2)
        } else {
            // Otherwise the minimum width is 40% of the screen width, e.g. 432px on a 1080px-wide
            // screen.
            contentView3.setMinimumWidth((DensityUtils3.getScreenWidth(hostContext) * 0.4f).toInt())
        }
        val response = getDetailResponse()
        // Without a response, favoriteCount and collected stay 0 and false and updateCount is not
        // called.
        if (response != null) {
            // A null count becomes 0, which hides the count text.
            favoriteCount = response.realFavoriteCnt ?: 0L
            collected = BooleanUtils.asFlag(response.isCollected)
            updateCount(response.realFavoriteCnt ?: 0L)
        }
    }

    override fun provideAbility(name: String): Ability2? {
        // Matches the requested name by its hash alone; every other name gets null.
        if (name.hashCode() != -997701040) {
            return null
        }
        return this
    }

    override fun onDetailResponse(info: PoiListApi.PoiDetailResponse) {
        // A null count leaves the display untouched; favoriteCount and collected are not updated
        // here.
        info.realFavoriteCnt?.let { updateCount(it) }
    }

    override fun getLayoutRes() = R.layout.e5h
}

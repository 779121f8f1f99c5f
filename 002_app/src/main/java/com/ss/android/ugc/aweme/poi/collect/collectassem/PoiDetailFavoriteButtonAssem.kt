/*
 * Drives the bottom favorite button on the POI detail page. setCollectedUi sets the label,
 * bookmark icon and variant of the ActionButton2 held by buttonView. It then reports the new state
 * for favoriteArgs.id to the IPoiCollectStatusAbility located on the host. Favorite events go to
 * PoiClickTracker with source "bottom_operate_btn". onViewCreated attaches an observer to the root
 * view through ViewListenerUtils.
 */
package com.ss.android.ugc.aweme.poi.collect.collectassem

import app.ui.AbilityLocator
import app.ui.ActionButton2
import app.ui.FeatureFlags52
import app.ui.DarkModeChecker4
import app.ui.PoiClickTracker
import app.ui.ServiceLocator22
import app.ui.ViewListenerUtils
import android.view.View
import kotlin.jvm.internal.AwS390S0200000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import online.lihon.tiktok.R

class PoiDetailFavoriteButtonAssem : PoiCollectStatusBaseAssem() {
    @JvmField
    val contentView: Lazy<Any?> = lazy(AwS528S0100000_25_I1(this, 258))

    /**
     * Created only for a negative FeatureFlags52.value and null otherwise.
     */
    @JvmField
    val hintView: Lazy<Any?>? = if (FeatureFlags52.value < 0) lazy(AwS528S0100000_25_I1(this, 259)) else null

    @JvmField
    val labelView: Lazy<Any?> = lazy(AwS528S0100000_25_I1(this, 260))

    @JvmField
    val buttonView: Lazy<Any?> = lazy(AwS528S0100000_25_I1(this, 257))

    override fun isEnabledByDefault(): Boolean = false

    override val contentView3: View get() = contentView.value as View

    override fun dispatchFavorite(isFavorited: Boolean) {
        val tracker = ServiceLocator22.getService(this, PoiClickTracker::class, null) as PoiClickTracker?
        tracker?.trackFavorite(isFavorited, "", null, "bottom_operate_btn", null, null)
    }

    override fun setCollectedUi(isFavorited: Boolean) {
        val isDarkMode = DarkModeChecker4.isDarkMode()
        if (isFavorited) {
            // Labels are passed as resource ids chosen by dark mode; variant 1 marks the favorited
            // state and 0 the default one.
            actionButton().setText(if (isDarkMode) 2131846028 else 2131846030)
            actionButton().setButtonStartIcon(R.raw.icon_bookmark_fill)
            actionButton().setButtonVariant(1)
        } else {
            actionButton().setText(if (isDarkMode) 2131846027 else 2131846029)
            actionButton().setButtonStartIcon(R.raw.icon_bookmark)
            actionButton().setButtonVariant(0)
        }
        // If no ability is found on the host, the new status is not reported anywhere.
        val ability: IPoiCollectStatusAbility? =
            AbilityLocator.locate(AbilityLocator.hostOf(this), IPoiCollectStatusAbility::class.java, null)
        ability?.setCollectStatus(favoriteArgs.id, isFavorited)
    }

    fun actionButton(): ActionButton2 = buttonView.value as ActionButton2

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        ViewListenerUtils.observe(view, AwS390S0200000_25_I1(view, this, 30))
    }

    override fun getLayoutRes() = R.layout.e5s
}

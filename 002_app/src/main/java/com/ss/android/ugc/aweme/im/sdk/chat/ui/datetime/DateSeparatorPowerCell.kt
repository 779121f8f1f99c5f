/*
 * Renders the date separator row of the message list: it puts a DateSeparatorItem's text into a
 * lazily found text view, sets the container's vertical padding, applies the wallpaper background,
 * and reports bind and unbind to an EasterEggShareMessageAnimatorAbility. That ability is looked
 * up from the current fragment's owner, and featureFlag decides whether the lookup is cached by
 * hand or made through a lazy holder.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.datetime

import app.ui.AbilityLocator
import app.ui.DateSeparatorItem
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EasterEggDisplayMode
import app.ui.FeatureFlags52
import app.ui.FragmentUtils2
import app.ui.LazyFactory
import app.ui.StyledTextView
import app.ui.ViewUtils
import app.ui.WallpaperBackgroundHelper
import android.view.View
import android.widget.TextView
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.messagelist.api.ability.EasterEggShareMessageAnimatorAbility
import online.lihon.tiktok.R

class DateSeparatorPowerCell : PowerCell<DateSeparatorItem>() {
    /**
     * Read once per cell instance. A value of zero or more selects the animatorAbility cache, and
     * a negative value selects abilityLazy.
     */
    @JvmField
    val featureFlag = FeatureFlags52.value

    @JvmField
    var animatorAbility: EasterEggShareMessageAnimatorAbility? = null

    // Only resolved lazily when the flag is negative; otherwise the ability is cached in animatorAbility.
    @JvmField
    val abilityLazy = if (featureFlag >= 0) {
        null
    } else {
        LazyFactory.create {
            getCurrentFragment()?.let {
                AbilityLocator.find(FragmentUtils2.getOwner(it, null), EasterEggShareMessageAnimatorAbility::class.java, null)
            }
        }
    }

    /**
     * With a non-negative flag, the lookup runs again on each call until it finds a non-null
     * ability, which is then stored and reused. With no current fragment it returns null, and both
     * callers skip the animator.
     */
    fun getAnimatorAbility(): EasterEggShareMessageAnimatorAbility? {
        return if (featureFlag >= 0) {
            animatorAbility ?: getCurrentFragment()?.let {
                AbilityLocator.find(FragmentUtils2.getOwner(it, null),
                    EasterEggShareMessageAnimatorAbility::class.java, null)
            }?.also { animatorAbility = it }
        } else {
            // abilityLazy is built exactly when featureFlag is negative, which is the only case
            // that reaches this branch.
            abilityLazy!!.value
        }
    }
    
    @JvmField
    val dateTextLazy = LazyFactory.create {
        itemView.findViewById<TextView>(R.id.date_text)
    }
    
    @JvmField
    val containerLazy = LazyFactory.create {
        itemView.findViewById<View>(R.id.separator_container)
    }
    
    override fun getLayoutId(): Int = R.layout.coc

    override fun onBindItemView(listItem: DateSeparatorItem) {
        val text = listItem.text
        val paddingDp: Int
        // A null or empty text comes from a separator that carries no formatted-timestamp in
        // localExt. In that case the text view gets visibility 8 and the bottom padding becomes
        // zero.
        if (text.isNullOrEmpty()) {
            ViewUtils.setVisibility(dateTextLazy.value as StyledTextView, 8)
            paddingDp = DimenUtils.roundToInt(DpConverter.dpToPx(0))
        } else {
            dateTextLazy.value.text = text
            ViewUtils.setVisibility(dateTextLazy.value as StyledTextView, 0)
            paddingDp = listItem.config.paddingDp
        }
        // Left and right padding are kept. Top is always zero and bottom takes the value chosen
        // above, so a row without a date leaves no bottom gap.
        containerLazy.value.setPadding(
            containerLazy.value.paddingLeft,
            DimenUtils.roundToInt(DpConverter.dpToPx(0)),
            containerLazy.value.paddingRight,
            paddingDp
        )
        WallpaperBackgroundHelper.applyWallpaperBackground((dateTextLazy.value as View), getCurrentFragment())

        getAnimatorAbility()?.onViewBound(itemView, EasterEggDisplayMode.INLINE)
    }

    override fun unBind() {
        // This mirrors the onViewBound call in onBindItemView, with the same INLINE mode and the
        // same ability lookup.
        getAnimatorAbility()?.onViewUnbound(itemView, EasterEggDisplayMode.INLINE)
    }
}

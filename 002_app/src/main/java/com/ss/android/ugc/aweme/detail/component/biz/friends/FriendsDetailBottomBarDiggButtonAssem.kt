/*
 * Like button in the friends detail bottom bar. After attaching to a parent it registers as an
 * ability provider for one key, so callers can push a DiggState through updateDigg and trigger
 * playDiggAnimation. updateDigg sets the icon's selected state and the accessibility description,
 * and it sets the count text when one is present. A tap on the slot only plays the animation and
 * never changes the state. The count text is capped at 12% of the screen width, using the same
 * lazy-or-cached scheme as the comment slot.
 */
package com.ss.android.ugc.aweme.detail.component.biz.friends

import android.view.View
import android.widget.TextView
import app.ui.Ability2
import app.ui.AbilityProvider
import app.ui.AbilityLocator
import app.ui.DpConverter
import app.ui.DiggState
import app.ui.FeatureFlags29
import app.ui.FeatureFlags52
import app.ui.IconSwapAnimator
import app.ui.LazyFactory3
import app.ui.LikeToggleView
import app.ui.ResourceStrings3
import app.ui.StringFormatter
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.feed.collection.friends.ability.FriendsDetailDiggButtonAbility
import online.lihon.tiktok.R

class FriendsDetailBottomBarDiggButtonAssem : UISlotAssem(), FriendsDetailDiggButtonAbility,
    AbilityProvider {

    val featureFlag: Int = FeatureFlags52.flag

    override fun layoutResId(): Int {
        return R.layout.bm6
    }

    val diggIcon = LazyFactory3.create { contentView.findViewById<LikeToggleView>(R.id.g6n) }

    val diggCountText = LazyFactory3.create { contentView.findViewById<TextView>(R.id.g6k) }

    val lazyMaxWidth = if (featureFlag < 0) lazy {
        val width = DpConverter.getScreenWidth(contentView.context) * 0.12f
        width.toInt()
    } else null

    val statusView = LazyFactory3.create { contentView.findViewById<View>(R.id.g6p) }
    val extraView = LazyFactory3.create { contentView.findViewById<View>(R.id.g6o) }

    var cachedMaxWidth: Int? = null

    override fun updateDigg(diggState: DiggState) {
        (diggIcon.value as LikeToggleView).isSelected = diggState.selected

        // Reads the selection back from the icon just updated: a selected icon gets a fixed
        // string, otherwise the template gets "number" set to the state's text.
        contentView.findViewById<View>(R.id.g6o).contentDescription = if ((diggIcon.value as View).isSelected) {
            ResourceStrings3.getString(2131823382)
        } else {
            StringFormatter.format(
                ResourceStrings3.getString(2131823358),
                mapOf("number" to diggState.text.toString())
            )
        }
        // A null text leaves the previous count on screen.
        diggState.text?.run {
            (diggCountText.value as TextView).text = this
        }
    }

    override fun playDiggAnimation() {
        // FeatureFlags29 chooses between the shared icon-swap animation and the toggle view's own
        // animation.
        if (FeatureFlags29.isEnabled()) {
            IconSwapAnimator.animate(diggIcon.value as View)
        } else (diggIcon.value as LikeToggleView).playAnimation()
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        (diggCountText.value as TextView).apply {
            // Example: a 720-pixel screen gives 86.4, so maxWidth is 86; the non-negative path
            // computes this once and then reuses the cached value.
            maxWidth = if (featureFlag < 0) lazyMaxWidth!!.value else cachedMaxWidth ?: run {
                val width = DpConverter.getScreenWidth(contentView.context) * 0.12f
                width.toInt().also { cachedMaxWidth = it }
            }
        }
        ViewUtils.setDebounceClickListener({
            playDiggAnimation()
        }, rootView)
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.registerProvider(this)
    }

    override fun provideAbility(key: String): Ability2? {
        // Only a key whose hash code matches this constant gets this assem back; every other key
        // gets null.
        if (key.hashCode() != 544725230) {
            return null
        }
        return this
    }
}

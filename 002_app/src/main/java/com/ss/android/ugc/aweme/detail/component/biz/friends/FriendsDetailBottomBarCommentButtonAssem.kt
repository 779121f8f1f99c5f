/*
 * Comment-count button in the friends detail bottom bar. Once attached to a parent it registers as
 * an ability provider and answers one key with itself. Callers use that to push comment text
 * through setCommentText, which also refreshes the accessibility description. Tapping the slot
 * forwards onCommentClick(position) to the feed-panel ability. The count text is capped at 12% of
 * the screen width, and both the ability and that width follow the lazy-or-cached scheme that
 * featureFlag selects.
 */
package com.ss.android.ugc.aweme.detail.component.biz.friends

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.LazyFactory3
import app.ui.ResourceStrings3
import app.ui.StringFormatter
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.collection.friends.ability.FriendsDetailCommentButtonAbility
import online.lihon.tiktok.R

class FriendsDetailBottomBarCommentButtonAssem : UISlotAssem(), FriendsDetailCommentButtonAbility,
    AbilityProvider {

    val featureFlag: Int = FeatureFlags52.flag

    var feedPanelAbility: IFeedPanelPlatformAbility? = null
    val lazyFeedPanelAbility = if (featureFlag < 0) lazy {
        AbilityLocator.find(
            AbilityLocator.getAbilityContext(this),
            IFeedPanelPlatformAbility::class.java,
            null
        )
    } else null
    /**
     * Looked up from contentView on first use rather than at construction.
     */
    val lazyCommentText = LazyFactory3.create { contentView.findViewById<TextView>(R.id.td) }
    val lazyMaxWidth = if (featureFlag < 0) lazy {
        val width = DpConverter.getScreenWidth(contentView.context) * 0.12f
        width.toInt()
    } else null

    var cachedMaxWidth: Int? = null

    override fun layoutResId(): Int {
        return R.layout.bm5
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onViewCreated(rootView: View) {
        ViewUtils.setDebounceClickListener({
            // The elvis applies only to the non-negative branch, where the cached ability is
            // reused or looked up and stored; a null lookup is stored as null and retried on the
            // next tap.
            val ability = if (featureFlag < 0) lazyFeedPanelAbility!!.value else feedPanelAbility
                ?: AbilityLocator.find(
                    AbilityLocator.getAbilityContext(this),
                    IFeedPanelPlatformAbility::class.java,
                    null
                ).also { feedPanelAbility = it }
            // When no feed-panel ability is found, the tap does nothing.
            ability?.apply {
                onCommentClick(position)
            }
        }, rootView)
        (lazyCommentText.value as TextView).apply {
            // The width is the screen width times 0.12, truncated: a 1080-pixel screen gives
            // 129.6, so maxWidth is 129.
            maxWidth = if (featureFlag < 0) lazyMaxWidth!!.value else cachedMaxWidth ?: run {
                val width = DpConverter.getScreenWidth(contentView.context) * 0.12f
                width.toInt().also { cachedMaxWidth = it }
            }
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.registerProvider(this)
    }

    override fun setCommentText(text: String) {
        (lazyCommentText.value as TextView).setText(text)
        // The template's "number" is filled with the text just set, and this cast requires the
        // view to be an AppCompatTextView.
        contentView.contentDescription = StringFormatter.format(
            ResourceStrings3.getString(2131823360),
            mapOf(
                "number" to (lazyCommentText.value as AppCompatTextView).text.toString()
            )
        )
    }

    override fun provideAbility(key: String): Ability2? {
        // Returns itself only for a key whose hash code equals this fixed value; every other key
        // gets null.
        if (key.hashCode() != -2035523554) {
            return null
        }
        return this
    }
}

/*
 * Turns single taps on a story cell into navigation or playback control. From onParentSet until
 * onBeforeDestroy it offers itself as SingleTapSwitchSubVHAbility on the host derived from its
 * scoped owner. handleSwipe splits the screen at a configured ratio of its width, then consults
 * the collection pager, the user feed pager and the story player control in a fixed order. An
 * experiment flag, read once, chooses between that full chain and a reduced one.
 */
package com.ss.android.ugc.aweme.story.feed.common.collection.component

import android.content.Context
import android.view.View
import app.ui.AbilityLocator
import app.ui.ContainerUtils
import app.ui.ExperimentManager
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.LazyFactory
import app.ui.LazyFactory3
import app.ui.LazyValue
import app.ui.LazyValue4
import app.ui.RtlUtils2
import app.ui.ScopedCell
import app.ui.StoryGestureLRConfig
import app.ui.SwipeListener2
import app.ui.ViewVisibility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.SingleTapSwitchSubVHAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.UserFeedViewPagerAbility
import com.ss.android.ugc.aweme.story.feed.common.collection.ability.StoryPlayerControlAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

class StoryTapSwitchSubVHComponent : BaseCellContentComponent(),
    SingleTapSwitchSubVHAbility {
    val scopedOwner: LazyValue4<ScopedCell?> =
        LazyFactory3.create { AbilityLocator.findScope(this) }

    val collectionPagerAbility: LazyValue4<FeedCollectionViewPagerAbility?> =
        LazyFactory3.create { AbilityLocator.find(this, FeedCollectionViewPagerAbility::class.java) }
    val userPagerAbility: LazyValue4<UserFeedViewPagerAbility?> =
        LazyFactory3.create { AbilityLocator.find(this, UserFeedViewPagerAbility::class.java) }
    val playerControlAbility: LazyValue4<StoryPlayerControlAbility?> =
        LazyFactory3.create { AbilityLocator.find(this, StoryPlayerControlAbility::class.java) }
    /**
     * The sign of this flag picks how isPagerEnabled reads the experiment: a negative value uses
     * pagerEnabledValue, and any other value uses cachedEnabled.
     */
    val pagerMode: Int = FeatureFlags52.value
    /**
     * Null until the first isPagerEnabled call with a non-negative mode; only that path fills it.
     */
    var cachedEnabled: Boolean? = null
    /**
     * Left null for non-negative modes; isPagerEnabled dereferences it only when the mode is
     * negative, which matches this condition.
     */
    val pagerEnabledValue: LazyValue<Boolean>? = if (pagerMode < 0) {
        LazyFactory.create {
            ExperimentManager.instance
                .getFlagStore()
                .isEnabled(FragmentUtils3.getFragment(this))
        }
    } else {
        null
    }
    /**
     * Memoized on first read, so handleSwipe does not see a flag change that happens after the
     * first tap.
     */
    val gestureSwitchEnabled: LazyValue<Boolean> = LazyFactory.create {
        isPagerEnabled()
    }
    val switchAllowed: LazyValue<Boolean> = LazyFactory.create {
        true
    }

    override fun onBeforeDestroy() {
        scopedOwner.value?.let {
            AbilityLocator.unregister(
                ContainerUtils.toHost(it),
                SingleTapSwitchSubVHAbility::class.java,
                null
            )
        }
    }

    override fun onViewCreated(view: View) {
    }

    override fun onBind(statusCallback: Any?) {
    }

    // With a negative mode the value is read lazily, otherwise it is cached after the first lookup
    fun isPagerEnabled(): Boolean {
        return if (pagerMode < 0) {
            pagerEnabledValue!!.value
        } else {
            cachedEnabled ?: ExperimentManager.instance
                .getFlagStore()
                .isEnabled(FragmentUtils3.getFragment(this))
                .also {
                    cachedEnabled = it
                }
        }
    }

    override fun handleSwipe(
        context: Context,
        x: Float,
        listener: SwipeListener2?
    ) {
        val position = x
        val screenWidth = ViewVisibility.getScreenWidth(context)
        // In left-to-right layouts isRight holds for taps left of width times the left ratio, and
        // in RTL for taps right of width times the right ratio; width 1080 and left ratio 0.3 give
        // a cutoff of 324, so x = 200 is isRight and x = 500 is not.
        val isRight =
            if (!RtlUtils2.isRtl()) position < screenWidth * StoryGestureLRConfig.getLeftRatio()
            else position > screenWidth * StoryGestureLRConfig.getRightRatio()
        if (gestureSwitchEnabled.value) {
            if (isRight) {
                // A missing collection pager counts as not at the edge, so the chain still runs;
                // the player is toggled only when the user pager's onTapNext does not return true.
                if (collectionPagerAbility.value?.isAtEdge() != true) {
                    when {
                        userPagerAbility.value?.onTapNext("click") == true -> {
                        }
                        playerControlAbility.value != null -> {
                            playerControlAbility.value?.togglePlayback()
                        }
                    }
                }
            } else {
                if (collectionPagerAbility.value?.onTapAction("click") != true) {
                    when {
                        userPagerAbility.value?.onTapPrevious("click") == true -> {
                        }
                        // isRight is always false in this branch, so the listener is marked
                        // consumed with true.
                        listener != null ->
                            listener.setConsumed(isRight.not())
                    }
                }
            }
        } else {
            when {
                isRight -> {
                    when {
                        // Unlike the enabled branch, this one requires the collection pager to
                        // exist, and the result of its onTapAction below is ignored.
                        collectionPagerAbility.value != null && collectionPagerAbility.value?.isAtEdge() != true -> {
                            playerControlAbility.value?.togglePlayback()
                        }
                    }
                }
                else -> collectionPagerAbility.value?.onTapAction("click")
            }
        }
    }

    override fun isSwitchEnabled(): Boolean = switchAllowed.value

    override fun getSwipeMinRatio() = StoryGestureLRConfig.getLeftRatio()

    override fun getSwipeMaxRatio() = StoryGestureLRConfig.getRightRatio()

    override fun onRecycle34() {
    }

    override fun onParentSet() {
        super.onParentSet()
        scopedOwner.value?.let {
            AbilityLocator.register(
                ContainerUtils.toHost(it),
                this,
                SingleTapSwitchSubVHAbility::class.java,
                null,
                null
            )
        }
    }
}

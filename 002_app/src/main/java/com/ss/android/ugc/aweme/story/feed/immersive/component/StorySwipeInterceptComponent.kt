package com.ss.android.ugc.aweme.story.feed.immersive.component

import android.view.View
import app.ui.AbExperiment
import app.ui.AbilityFinder2
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AbilityOwnerResolver
import app.ui.CollectionBinder
import app.ui.CollectionCheck
import app.ui.ComponentInitializer
import app.ui.DarkModeChecker2
import app.ui.FeatureFlags9
import app.ui.LazyFactory
import app.ui.LazyImpl
import app.ui.LazyValue
import app.ui.LiveFeedBridge
import app.ui.SwipeInterceptCallbacks
import com.ss.android.ugc.aweme.detail.ability.StoryDetailAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IPinchMonitorAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.CollectionVHAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.MoveGestureInterceptAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.story.feed.immersive.panel.ui.ImmersiveGestureMonitor
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1

class StorySwipeInterceptComponent : BaseCellContentComponent(), SwipeInterceptCallbacks, MoveGestureInterceptAbility {
    val flagValue: Int = FeatureFlags9.mode
    val hostLazy: LazyValue<AbilityHost?>? = if (flagValue < 0) {
        LazyFactory.of(AwS529S0100000_26_I1(this, 972))
    } else null
    val collectionLazy: LazyImpl<CollectionVHAbility?> = ComponentInitializer.lazyInit(AwS529S0100000_26_I1(this, 973))

    var cachedHost: AbilityHost? = null

    fun resolveHost(): AbilityHost? {
        // A negative mode uses the shared lazy holder instead of the cached lookup
        if (flagValue < 0) {
            return this.hostLazy!!.getValue()
        }
        var h = cachedHost
        if (h == null) {
            val ab = AbilityLocator.find(AbilityLocator.hostOf(this), CommonCellAbility::class.java, null as String?)
            h = ab?.getAbilityOwner()?.let { AbilityOwnerResolver.resolve(it) }
            cachedHost = h
        }
        return h
    }

    companion object {
        val liveBridge: LazyValue<LiveFeedBridge?> = LazyFactory.of(AFwS149S0000000_26_I1.`get$arr$`(366))
    }

    var swipeDisabled = false
    var gestureMonitor: ImmersiveGestureMonitor? = null

    override fun onViewCreated(view: View) {
        gestureMonitor = view as? ImmersiveGestureMonitor
    }

    override fun onParentSet() {
        super.onParentSet()
        resolveHost()?.let { AbilityLocator.register(it, this, MoveGestureInterceptAbility::class.java, null, null as String?) }
    }

    override fun onBeforeDestroy() {
        resolveHost()?.let { AbilityLocator.unregister(it, MoveGestureInterceptAbility::class.java, null as String?) }
    }

    override fun onBind(data: Any?) {
        val type = getHierarchyData().feedParams?.pageParams?.param?.getFrom()
        if (!CollectionCheck.isExcludedSource(type)) {
            gestureMonitor?.setEventListener(this@StorySwipeInterceptComponent)
        }
    }

    override fun onReleased() {
        if (AbExperiment.isEnabled()) {
            val ability = AbilityLocator.find(
                AbilityLocator.hostOf(this),
                StoryDetailAbility::class.java,
                null as String?
            )
            if (ability != null) {
                ability.onSwipeRelease()
            }
        }
    }

    override fun canIntercept() = isSwipeBlocked()

    override fun canInterceptSwipe() = isSwipeBlocked() && getHierarchyData().feedParams?.pageType != "story_archive"

    override fun canInterceptTouch() = isSwipeBlocked() && getHierarchyData().feedParams?.pageType != "story_archive"

    override fun onSlideUp() {
        val fragment = getHierarchyData().getFragmentHolder()?.fragment ?: return
        val restEntry = AbilityFinder2.find(fragment) ?: return
        restEntry.exitDetail(10, "slide")
    }

    override fun onSlideRight() {
        val fragment = getHierarchyData().getFragmentHolder()?.fragment ?: return
        val restEntry = AbilityFinder2.find(fragment) ?: return
        restEntry.exitDetail(10, "slide_right")
    }

    fun isSwipeBlocked(): Boolean {
        if (CollectionCheck.isExcludedSource(getHierarchyData().feedParams?.pageParams?.param?.getFrom())) {
            return false
        }
        if (!DarkModeChecker2.isEnabled()) return false
        val collVHAbility = collectionLazy.getValue()
        if (collVHAbility != null) {
            collVHAbility.getCurrentCell()?.let { po ->
                val pinchAbility = (po as? CommonCellAbility)
                    ?.getAbilityOwner()
                    ?.let { AbilityOwnerResolver.resolve(it) }
                    ?.let { AbilityLocator.find(it, IPinchMonitorAbility::class.java, null as String?) }
                    ?: (po.getParentCell() as? CommonCellAbility)
                        ?.getAbilityOwner()
                        ?.let { AbilityOwnerResolver.resolve(it) }
                        ?.let { AbilityLocator.find(it, IPinchMonitorAbility::class.java, null as String?) }
                pinchAbility
            }?.let { if (it.isPinching()) return false }
        }
        return !swipeDisabled
    }

    override fun isDisabledOnStory(): Boolean = false

    override fun bindCollection() {
        CollectionBinder.bind(
            collectionLazy.getValue()?.getCurrentCell(),
            getComponentView()
        )
    }

    override fun updateSwipeDisabled(disabled: Boolean) {
        swipeDisabled = disabled
        AbilityLocator.find(AbilityLocator.hostOf(this), StoryDetailAbility::class.java, null as String?)?.setSwipeDisabled(disabled)
    }

    override fun onVisible() {
        if (AbExperiment.isEnabled()) {
            AbilityLocator.find(AbilityLocator.hostOf(this), StoryDetailAbility::class.java, null as String?)?.onSwipeAction(1)
        }
    }

    override fun isAtStart(): Boolean {
        if (AbExperiment.isEnabled()) {
            val ability = AbilityLocator.find(
                AbilityLocator.hostOf(this),
                StoryDetailAbility::class.java,
                null as String?
            )
            if (ability != null && ability.getSwipeState() == -1) {
                return true
            }
        }
        return false
    }
}

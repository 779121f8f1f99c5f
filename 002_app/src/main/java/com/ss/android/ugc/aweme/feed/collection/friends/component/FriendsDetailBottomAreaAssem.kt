/*
 * Drives the bottom area of a friends-detail video cell. It fades the area in and out for clean
 * mode, forwards each cell lifecycle callback as a LifecycleEvent to one LifecycleDispatcher, and
 * answers ability lookups for one key. On view creation it registers itself as a clean-mode
 * target, and on destruction it unregisters from the protocol scope of the cell's
 * CommonCellAbility owner, so onViewCreated must run before onDestroyed for the two to match.
 * Several collaborators are held either in Lazy holders or in cached fields, chosen by whether
 * FeatureFlags9.lazyMode is negative.
 */
package com.ss.android.ugc.aweme.feed.collection.friends.component

import app.Ability
import app.AbilityBinder
import app.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AbilityResolver5
import app.ui.AwemeAdUtils
import app.CardBinder
import app.ui.ComponentDataProviders
import app.ComponentInitializer
import app.EventType
import app.FeatureFlags9
import app.FragmentFinder
import app.LifecycleDispatcher
import app.LifecycleEvent
import app.ui.PriorityDataProvider
import app.Protocol
import app.ProtocolRegistrar
import app.ui.ProtocolRegistry
import app.ProtocolScopes
import app.ScopeValidator
import app.ViewUtils

import android.animation.Animator
import android.view.View
import android.view.animation.LinearInterpolator

import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.collection.common.protocol.CleanModeProtocol
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.clean.ICellCleanAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

class FriendsDetailBottomAreaAssem : BaseCellContentComponent(),
    ICellCleanAbility,
    CleanModeProtocol,
    AbilityProvider,
    AbilityBinder {

    /**
     * Holds a one-element list containing this component. Both branches yield the same content,
     * one through lazyCleanTargets and the other through the backing field.
     */
    var cleanTargets: List<Any>? = null
        get() {
            if (useLazy < 0) {
                return lazyCleanTargets!!.value
            }
            return field ?: listOf<Any>(this).also { field = it }
        }

    var viewPagerAbility: IViewPagerComponentAbility? = null

    var text: String? = null

    val useLazy = FeatureFlags9.lazyMode
    /**
     * Resolved from the host on first use and only touched for cells of type cell_photos.
     */
    val slideIndicatorAbility = ComponentInitializer.lazyOf {
        AbilityLocator.find(AbilityLocator.getHost(this), ISlideIndicatorAbility::class.java, null)
    }
    val lazyCleanTargets: Lazy<List<Any>>? =
        if (useLazy < 0) lazy { listOf<Any>(this) } else null
    val lazyViewPager: Lazy<IViewPagerComponentAbility?>? =
        if (useLazy < 0) lazy {
            FragmentFinder.findFragment(this)?.let { AbilityResolver5.findViewPagerAbility(it) }
        } else null
    val lazyVM: Lazy<LifecycleDispatcher<FriendsDetailBottomAreaAssem>>? =
        if (useLazy < 0) lazy { dispatcher() } else null
    /**
     * Created once and used by dispatcher() whatever the lazy flag, so every event goes to the
     * same dispatcher.
     */
    val lazyDispatcherHolder = lazy { LifecycleDispatcher(this) }

    override fun enterCleanMode() {
        onCleanModeChanged(null, null, true, false, false, false)
    }

    override fun onDestroyed() {
        val targets = cleanTargets!!
        val ability = AbilityLocator.find(AbilityLocator.getHost(this), CommonCellAbility::class.java, null)
        // Unregistration is skipped when the cell ability or its scope owner is missing, but
        // ON_DESTROY is still dispatched.
        if (ability != null) {
            val owner = ability.getScopeOwner()
            if (owner != null) {
                val scope = ProtocolScopes.of(owner)
                for (target in targets) {
                    ProtocolRegistry.unregister(scope, CleanModeProtocol::class.java, target as Protocol)
                }
            }
        }
        dispatcher().getEventHandler().invoke(LifecycleEvent(EventType.ON_DESTROY, null))
    }

    override fun onUnselected() {
        dispatcher().getEventHandler().invoke(LifecycleEvent(EventType.ON_UN_SELECTED, null))
    }

    override fun exitCleanMode() {
        onCleanModeChanged(null, null, false, false, false, false)
    }

    override fun checkParentScope() {
        ScopeValidator.validateParent(this, arrayOf<Class<*>>(VideoCellScope::class.java))
    }

    override fun onSelected(blackControlCode: Int, aweme: Aweme?) {
        // Outside lazy mode a found pager ability is cached in viewPagerAbility. A null result is
        // stored too, so the lookup repeats on the next selection.
        val viewPager =
            if (useLazy < 0) lazyViewPager!!.value
            else viewPagerAbility
                ?: (FragmentFinder.findFragment(this)?.let { AbilityResolver5.findViewPagerAbility(it) })
                    .also { viewPagerAbility = it }
        // Sends whether the pager is mid-scroll, or false when no pager ability is found.
        dispatcher().getEventHandler().invoke(
            LifecycleEvent(EventType.ON_SELECTED, viewPager?.isScrolling() ?: false)
        )
    }

    override fun getParentScopes(): MutableList<out Class<*>> = mutableListOf(VideoCellScope::class.java)

    override fun onCleanModeChanged(
        animator: Animator?,
        sceneName: String?,
        enterClean: Boolean,
        live: Boolean,
        cancelAnim: Boolean,
        immediately: Boolean
    ) {
        // Cancelling first stops an earlier fade from overriding the new target alpha.
        getComponentView().animate().cancel()
        // Entering clean mode hides the area (alpha 0), and leaving it restores full opacity
        // (alpha 1).
        val alpha = if (enterClean) 0f else 1f
        if (AwemeAdUtils.disableAnimation) {
            ViewUtils.applyAlpha(getComponentView(), alpha)
            // Photo cells also carry a slide indicator, which takes the same alpha.
            if (getCellInfo().getCellType() == "cell_photos") {
                (slideIndicatorAbility.value as ISlideIndicatorAbility?)?.setAlpha(alpha)
            }
        } else {
            // Timing comes from the caller's animator when one is given. enterCleanMode and
            // exitCleanMode pass null, so they fade over 200 ms, linearly, with no delay.
            this.getComponentView().animate().alpha(alpha)
                .setDuration(animator?.duration ?: 200L)
                .setInterpolator(animator?.interpolator ?: LinearInterpolator())
                .setStartDelay(animator?.startDelay ?: 0L)
                .also {
                    if (getCellInfo().getCellType() == "cell_photos") {
                        // Keeps the slide indicator in step with the fading bottom area.
                        it.setUpdateListener {
                            (slideIndicatorAbility.value as ISlideIndicatorAbility?)
                                ?.setAlpha(getComponentView().alpha)
                        }
                    }
                }.start()
        }
    }

    override fun onBind(contentModel: Any?) {
        dispatcher().getEventHandler().invoke(LifecycleEvent(EventType.ON_BIND, contentModel))
    }

    override fun onCreate() {
        super.onCreate()
        dispatcher().getEventHandler().invoke(LifecycleEvent(EventType.ON_CREATE, null))
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.provide(this)
    }

    override fun onViewCreated(contentView: View) {
        // Both branches pass the same one-element list that onDestroyed later unregisters.
        ProtocolRegistrar.register(this, if (useLazy < 0) lazyCleanTargets!!.value else run {
            cleanTargets!!
        })
        dispatcher().getEventHandler().invoke(LifecycleEvent(EventType.ON_VIEW_CREATED, null))
        ComponentDataProviders.register(this, PriorityDataProvider("DETAIL"))
        // The callback copies the component view's current alpha onto the content view, keeping
        // the two in step.
        CardBinder.bind(this, null) {
            ViewUtils.applyAlpha(contentView, getComponentView().alpha)
        }
    }

    override fun provideAbility(key: String): Ability? {
        // Returns this component only when the key's hash equals the fixed constant; every other
        // key gets null.
        if (key.hashCode() != -1312751005) {
            return null
        }
        return this
    }

    override fun getCleanModeTag(): String = "bottom_area_tag"

    override fun unBind() {
        dispatcher().getEventHandler().invoke(LifecycleEvent(EventType.ON_UN_BIND, null))
    }

    fun dispatcher(): LifecycleDispatcher<FriendsDetailBottomAreaAssem> = lazyDispatcherHolder.value
}

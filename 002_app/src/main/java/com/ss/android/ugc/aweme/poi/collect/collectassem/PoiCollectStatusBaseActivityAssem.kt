/*
 * Keeps a collect button on POI pages in step with a PoiCollectStatusViewModel and a per-poi
 * status cache. onViewCreated wires exposure, touch and click listeners and seeds the UI and view
 * model from favoriteArgs. Collect events then arrive through the EventBus, which is registered in
 * onCreate and released in onDestroy. When state sync is enabled, changes come from a view-model
 * subscription instead, and onCollectedStatusChange ignores events. refreshCollectStatus plays a
 * shrink-and-regrow icon animation, and showFavoritePage opens the favorite panel only inside
 * PoiGalleryActivity.
 */
package com.ss.android.ugc.aweme.poi.collect.collectassem

import Y.ACListenerS152S0100000_25_I1
import Y.ALAdapterS2S0000000_25_I1
import Y.ALAdapterS6S0300000_25_I1
import Y.AObjectS90S0100000_25_I1
import Y.ATListenerS362S0100000_25_I1
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.poi.collect.PoiCollectStatusViewModel
import com.ss.android.ugc.aweme.poi.detail.container.slash.component.PoiDetailBaseUiSlotComponent
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiGalleryActivity
import helpers.AbilityLocator
import helpers.ActivityResolver
import helpers.ActivityScope
import helpers.AssemViewModels
import helpers.CollectHierarchy
import app.ui.CollectSource
import helpers.CollectState
import helpers.CollectStatusCache
import helpers.CollectStatusEvent
import helpers.DefaultCollectState
import helpers.DensityUtils
import helpers.DimensionUtils
import app.ui.EventBusRegistry
import helpers.EventSubscriber
import helpers.FeatureFlags
import helpers.FragmentFinder
import helpers.HierarchyDataLazy
import helpers.HierarchyDataProvider
import helpers.LazyFactory
import app.ui.NearbyRouter
import helpers.PoiCollectSettings
import helpers.StateFactoryHolder
import helpers.StatusBarHelper
import app.ui.SubscribeHelper
import helpers.ViewExposureUtil
import helpers.ViewUtils
import kotlin.jvm.internal.AwS151S1100000_25_I1
import kotlin.jvm.internal.AwS421S0200000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1
import org.greenrobot.eventbus.ThreadMode

/**
 * 合集状态公共的基类
 */
abstract class PoiCollectStatusBaseActivityAssem : PoiDetailBaseUiSlotComponent<Any>() {

    /**
     * Built once in showFavoritePage when finderMode is not negative, then reused by later calls.
     */
    var pageFinder: PageFinder? = null

    var _contentView: View? = null

    var flagPending = false

    /**
     * Holds a deferred action built from an event that arrived while awaitingCollectUpdate was
     * true.
     */
    var delegates: AwS421S0200000_25_I1? = null

    /**
     * While this is true, onCollectedStatusChange stores the event in delegates instead of
     * applying it; animateCollectIcon resets it to false.
     */
    var awaitingCollectUpdate = false

    /**
     * Read once at construction; a negative value makes showFavoritePage use finderLazy instead of
     * the cached pageFinder.
     */
    val finderMode = FeatureFlags.mode

    val enabledByDefault = true

    open val enabled = true

    open val enterFrom = ""

    /**
     * Exists only when finderMode is negative, which is the only case in which showFavoritePage
     * dereferences it with !!.
     */
    val finderLazy =
        if (finderMode < 0) LazyFactory.create(AwS528S0100000_25_I1(this, 241)) else null

    /**
     * Created with ActivityScope and a store owner looked up from this assem, and starts from
     * DefaultCollectState.
     */
    val vm: PoiCollectStatusViewModel by AssemViewModels.create(
        this,
        AssemViewModels.findStoreOwner(this, PoiCollectStatusViewModel::class),
        ActivityScope,
        StateFactoryHolder.DEFAULT,
        AObjectS90S0100000_25_I1(PoiCollectStatusViewModel::class, 72),
        DefaultCollectState,
        null,
        true
    )

    private val hierarchyDataLazy = HierarchyDataLazy<CollectHierarchy>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, CollectHierarchy::class.java, "PoiCollectHierarchyData")
    )

    abstract val rootView: View?

    val hierarchyData: CollectHierarchy
        get() = hierarchyDataLazy.value as CollectHierarchy

    /**
     * May be null; refreshCollectStatus then skips the animation but still calls setRefreshing.
     */
    abstract val collectIcon: TuxIconView?

    abstract fun setRefreshing(isRefreshing: Boolean)

    open fun getViewModel() {
    }

    /**
     * Returns without effect outside PoiGalleryActivity, or when rootView is null.
     */
    fun showFavoritePage(openCollectId: String?) {
        if (context?.let(ActivityResolver::findActivity) !is PoiGalleryActivity) {
            return
        }
        rootView?.let {
            val statusBarHeight = StatusBarHelper.getHeight(context)
            // For example, at density 3, 72dp rounds to 216px, and with a 72px status bar the
            // offset becomes 288px.
            val offset = DensityUtils.roundToPx(DimensionUtils.dp(72)) + statusBarHeight
            val decorView = context?.let(ActivityResolver::findActivity)?.window?.decorView
            // The non-negative path looks up a fragment first and falls back to the owner, then
            // caches the result in pageFinder.
            val finder = if (finderMode < 0) {
                finderLazy!!.value as PageFinder
            } else {
                pageFinder ?: PageFinder.via(
                    FragmentFinder.findFragment(this) ?: FragmentFinder.findOwner(this)
                ).also { pageFinder = it }
            }
            NearbyRouter.show(
                it,
                offset,
                "poi_detail",
                decorView,
                openCollectId,
                null,
                finder,
                AbilityLocator.locate(this)
            )
        }
    }

    fun refreshCollectStatus(enterType: String) {
        collectIcon?.let {
            animateCollectIcon(it, AwS151S1100000_25_I1(this, enterType, 0))
        }
        // setRefreshing gets the inverse of the view model's isCollected, read immediately rather
        // than after the animation ends.
        setRefreshing(!(vm.getState() as CollectState).isCollected)
    }

    abstract fun onCollectChanged(isCollect: Boolean)

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onCollectedStatusChange(event: CollectStatusEvent) {
        // With state sync on, the view-model subscription set up in onViewCreated handles changes,
        // so events are dropped here before anything else runs.
        if (PoiCollectSettings.isStateSyncEnabled()) return
        // The cache is written for events about every poi, so favoriteArgs later sees the latest
        // status for any poiId.
        CollectStatusCache.put(event.poiId ?: "", event.isCollected)
        // Events for other pois stop here, after the cache update.
        if (favoriteArgs.poiId != event.poiId) return
        if (!awaitingCollectUpdate) {
            onCollectChanged(event.isCollected)
            if (rootView != null) {
                val senderId = hashCode().toString()
                val poiId = event.poiId
                // The favorite page opens only for a collect whose senderId equals this instance's
                // hashCode string.
                if (event.senderId == senderId && event.isCollected) {
                    showFavoritePage(poiId)
                }
            }
        } else {
            delegates = AwS421S0200000_25_I1(this, event, 13)
        }
        // poiFav is called only when the event disagrees with the view model, which avoids
        // redundant updates.
        if (event.isCollected != (vm.getState() as CollectState).isCollected) {
            vm.poiFav(event.isCollected)
        }
    }

    fun animateCollectIcon(icon: View, callback: () -> Unit) {
        icon.clearAnimation()
        // Clearing the flag lets later events apply directly instead of being deferred into
        // delegates.
        awaitingCollectUpdate = false

        val pre1 =
            ObjectAnimator.ofFloat(icon, "scaleX", 1.0f, PREANIM_SCALE).setDuration(
                PREANIM_TIME
            )
        val pre2 =
            ObjectAnimator.ofFloat(icon, "scaleY", 1.0f, PREANIM_SCALE).setDuration(PREANIM_TIME)
        val post1 =
            ObjectAnimator.ofFloat(icon, "scaleX", PREANIM_SCALE, 0F).setDuration(PREANIM_TIME)
        val post2 =
            ObjectAnimator.ofFloat(icon, "scaleY", PREANIM_SCALE, 0F).setDuration(PREANIM_TIME)
        val postA1 =
            ObjectAnimator.ofFloat(icon, "alpha", 0.0f, 1.0f).setDuration(PREANIM_TIME)
        val preA1 =
            ObjectAnimator.ofFloat(icon, "alpha", 1.0f, 0.0f).setDuration(PREANIM_TIME)

        // preAnim scales from 1 to 1.08 over 100 ms, then from 1.08 to 0 while fading out, 200 ms
        // in total.
        val preAnim = AnimatorSet().apply {
            play(pre1).with(pre2)
            play(post1).with(post2).with(preA1).after(pre1)
        }

        val pre1_ = ObjectAnimator.ofFloat(icon, "scaleX", 0.0f, PREANIM_SCALE)
            .setDuration(PREANIM_TIME)
        val pre2_ = ObjectAnimator.ofFloat(icon, "scaleY", 0.0f, PREANIM_SCALE)
            .setDuration(PREANIM_TIME)
        val post1_ =
            ObjectAnimator.ofFloat(icon, "scaleX", PREANIM_SCALE, 1.0f).setDuration(PREANIM_TIME)
        val post2_ =
            ObjectAnimator.ofFloat(icon, "scaleY", PREANIM_SCALE, 1.0f).setDuration(PREANIM_TIME)

        // postAnim mirrors it by scaling from 0 to 1.08 while fading in, then settling at 1, again
        // 200 ms in total.
        val postAnim = AnimatorSet().apply {
            play(pre1_).with(pre2_).with(postA1)
            play(post1_).with(post2_).after(pre1_)
        }

        // postAnim and callback are handed to preAnim's listener, and only preAnim is started
        // here.
        preAnim.addListener(ALAdapterS6S0300000_25_I1(postAnim, callback, this, 0))
        postAnim.addListener(ALAdapterS2S0000000_25_I1(0))
        preAnim.start()
    }

    /**
     * Declared final so subclasses cannot skip the EventBus registration that
     * onCollectedStatusChange depends on; onDestroy undoes it.
     */
    final override fun onCreate() {
        super.onCreate()
        EventBusRegistry.register(this)
    }

    final override fun onDestroy() {
        super.onDestroy()
        EventBusRegistry.unregister(this)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        _contentView = contentView
        ViewExposureUtil.observe(this.contentView, AwS559S0100000_25_I1(this, 135))

        rootView?.setOnTouchListener(ATListenerS362S0100000_25_I1(this, 1))
        rootView?.let {
            ViewUtils.setSafeClickListener(ACListenerS152S0100000_25_I1(this, 31), it)
        }
        val args = favoriteArgs
        // The UI and view model are seeded from favoriteArgs, so a cached per-poi value overrides
        // the hierarchy's flag.
        onCollectChanged(args.isCollected)
        vm.poiFav(args.isCollected)
        // The isCollected subscription is added only in sync mode, the same condition under which
        // event handling is skipped.
        if (PoiCollectSettings.isStateSyncEnabled()) {
            SubscribeHelper.selectSubscribe(
                this,
                vm,
                CollectState::isCollected,
                subscriber = AwS590S0100000_25_I1(this, 199)
            )
        }
    }

    /**
     * Rebuilt on every read: the cached status for poiId wins, and the hierarchy's isCollected is
     * used when there is no poiId or no cache entry.
     */
    val favoriteArgs: CollectSource
        get() {
            val isFavorite = hierarchyData.poiId?.let(CollectStatusCache::get)
                ?: hierarchyData.isCollected
            return CollectSource(
                hierarchyData.poiId, hierarchyData.collectScene,
                hierarchyData.collectExtra, isFavorite
            )
        }

    private companion object {
        /**
         * Peak scale of the pulse; each animation step lasts PREANIM_TIME milliseconds.
         */
        const val PREANIM_SCALE = 1.08f
        const val PREANIM_TIME = 100L
    }
}

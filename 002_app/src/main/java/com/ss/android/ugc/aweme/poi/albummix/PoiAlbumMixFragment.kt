/*
 * Runs a secondary album page for a point of interest, built entirely from route arguments.
 * onCreate registers the fragment on the event bus, picks a PageFinder, starts a stay-time tracker
 * restored from saved state and loads the arguments into the shared top-videos view model.
 * onViewCreated then closes pages that come back from saved state, publishes mobile parameters at
 * activity level, registers a page ability that exposes the view model, and reports the page-enter
 * event. The pause, resume and destroy callbacks drive the tracker, and destroy also unregisters
 * from the bus. Two bus handlers open a share panel or finish the activity for a matching
 * anchor-module event.
 */
package com.ss.android.ugc.aweme.poi.albummix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import app.ui.Ability
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AbilityRegistry
import app.ui.ActivityBinder
import app.ui.AssemViewModelLazy
import app.ui.BtmTokenBuilder
import app.ui.CellLoadListener
import app.ui.ChartSession
import app.ui.EnterParams4
import app.ui.EventBusRegistry
import app.ui.EventCallback
import app.ui.EventParamFiller
import app.ui.EventParamUtils
import app.ui.EventReporter
import app.ui.FeatureFlags52
import app.ui.FragmentHelper
import app.ui.FragmentVmOwner
import app.ui.FragmentVmParentOwner
import app.ui.FragmentVmScope
import app.ui.HostActivity
import app.ui.IMSharePanelHolder
import app.ui.PageAnnotation
import app.ui.PageStayTimeTracker
import app.ui.ParamBuilder
import app.ui.PoiAnchorMobData
import app.ui.PoiAnchorModuleEvent
import app.ui.PoiCommonParamsProvider
import app.ui.PoiInfo
import app.ui.PoiTopVideosParams
import app.ui.ShareContentFactory
import app.ui.SourceListener
import app.ui.SourceRegistry
import app.ui.SubscribeEvent
import app.ui.VmFactories
import app.ui.VmStateFactory
import app.ui.VmStores
import app.ui.bindLifecycle
import app.ui.findActivity
import app.ui.inflateLayout
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.poi.BasePage
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.viewmodel.PoiHeaderTopVideosSharedViewModel
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiInnerPageMobData
import com.ss.android.ugc.aweme.poi.model.PoiCurrentSessionInfo
import java.lang.reflect.Proxy
import online.lihon.tiktok.R
import org.greenrobot.eventbus.ThreadMode

@PageAnnotation
class PoiAlbumMixFragment : BasePage() {
    /**
     * Holds the PageFinder built on first use when pageFinderMode is zero or more, so onCreate and
     * onViewCreated share one instance.
     */
    var pageFinder: PageFinder? = null
    var pageStayTimeTracker: PageStayTimeTracker? = null

    /**
     * Read once per fragment. A negative value routes PageFinder creation through lazyPageFinder,
     * and any other value routes it through the pageFinder field.
     */
    val pageFinderMode: Int = FeatureFlags52.pageFinderMode

    /**
     * Required route arguments, read lazily from the fragment's arguments bundle on first access.
     */
    val poiId by RouteArgExtension.requiredArg(this, { it.arguments }, "poi_id", String::class.java)
    val fragmentId by RouteArgExtension.requiredArg(this, { it.arguments }, "fragment_id", Long::class.javaObjectType)
    val enterFrom by RouteArgExtension.requiredArg(this, { it.arguments }, "enter_from", String::class.java)
    val enterMethod by RouteArgExtension.requiredArg(this, { it.arguments }, "enter_method", String::class.java)
    val collectInfo by RouteArgExtension.requiredArg(this, { it.arguments }, "collect_info", String::class.java)
    val currentPoiSessionInfo by RouteArgExtension.requiredArg(this, { it.arguments }, "current_poi_session_info", PoiCurrentSessionInfo::class.java)
    val poiDetailResponse by RouteArgExtension.requiredArg(this, { it.arguments }, "poi_detail_response", PoiListApi.PoiDetailResponse::class.java)
    val poiAnchorData by RouteArgExtension.requiredArg(this, { it.arguments }, "poi_anchor_data", PoiInfo::class.java)
    val poiDetailParams by RouteArgExtension.requiredArg(this, { it.arguments }, "poi_detail_params", EnterParams4::class.java)
    val poiAnchorMobData by RouteArgExtension.requiredArg(this, { it.arguments }, "poiAnchorMobData", PoiAnchorMobData::class.java)

    /**
     * Optional route arguments, which may be absent and so can be null.
     */
    val mobData by RouteArgExtension.optionalArg(this, { it.arguments }, "mob_data", PoiInnerPageMobData::class.java)
    val poiCommonMobParams by RouteArgExtension.optionalArg(this, { it.arguments }, "poi_common_mob_params", PoiCommonMobParams::class.java)
    val sourceBtmToken by RouteArgExtension.optionalArg(this, { it.arguments }, "source_btm_token", String::class.java)

    val scrollAnchorId by RouteArgExtension.requiredArg(this, { it.arguments }, "scroll_anchor_id", String::class.java)
    val selectedTabCode by RouteArgExtension.optionalArg(this, { it.arguments }, "selected_tab_code", String::class.java)

    /**
     * Lazily resolves the PoiHeaderTopVideosSharedViewModel for this fragment; onCreate fills it
     * and the registered page ability hands it out.
     */
    val viewModelDelegate = AssemViewModelLazy(
        PoiHeaderTopVideosSharedViewModel::class,
        { this },
        VmStateFactory(),
        VmFactories.forFragment(this),
        VmStores.forFragment(this),
        { },
        FragmentVmOwner(this, false),
        FragmentVmParentOwner(this, true),
        FragmentVmScope(this),
    )

    /**
     * Built only for negative modes, so the non-null assertions where it is used hold only on that
     * branch.
     */
    val lazyPageFinder: Lazy<PageFinder>? = if (pageFinderMode < 0) lazy { PageFinder.via(this) } else null

    override fun getPageId() = "poi_album_mix_page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister call in onDestroy; without it the two @SubscribeEvent
        // handlers receive nothing.
        EventBusRegistry.register(this)
        initPage { }
        // With mode -1 the lazy value is taken; with mode 0 the field is filled on the first call
        // and reused in onViewCreated.
        val currentPageFinder = when (pageFinderMode) {
            in Int.MIN_VALUE..-1 -> lazyPageFinder!!.value
            else -> pageFinder ?: PageFinder.via(this@PoiAlbumMixFragment).also { pageFinder = it }
        }

        // Tracks how long the page stays visible. onPause and onResume drive it, and onDestroy
        // reports the total.
        pageStayTimeTracker = PageStayTimeTracker(
            lifecycle,
            null,
            false,
            EventCallback(currentPageFinder),
        ).apply { restore(savedInstanceState) }

        // Filled before any view exists, so that consumers reached through the page ability find
        // the parameters already set.
        viewModelDelegate.value.topVideosParams = PoiTopVideosParams(
            poiId,
            fragmentId,
            poiDetailParams,
            poiDetailResponse,
            poiAnchorData,
            poiAnchorMobData,
            ChartSession(
                currentPoiSessionInfo.poiSessionId,
            ),
            poiDetailResponse,
            poiCommonMobParams,
        )

        viewModelDelegate.value.innerPageMobData = mobData

        // Links this page to the incoming source token, which may be null because the argument is
        // optional.
        BtmTokenBuilder.bindSourceToken(this, "a4257.b90326", sourceBtmToken)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching, since the fragment manager adds the returned view to the
        // container.
        return inflater.inflateLayout(
            R.layout.e4e,
            container,
            false,
        ).also { contentView ->
            try {
                if (contentView != null) {
                    // Puts the view-tree owners on the root view so that descendants can look up
                    // the lifecycle, the ViewModel store and the saved-state owner from the view
                    // hierarchy.
                    contentView.setViewTreeLifecycleOwner(viewLifecycleOwner)
                    contentView.setViewTreeViewModelStoreOwner(this@PoiAlbumMixFragment)
                    contentView.setTag(R.id.view_tree_saved_state_registry_owner, this@PoiAlbumMixFragment)
                    // The safe cast passes null when the host activity is not a HostActivity.
                    ActivityBinder.bind(activity as? HostActivity)
                }
            } catch (ignored: Throwable) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusRegistry.unregister(this)
        // Runs after unregistering, so the stay time is reported once as the fragment is
        // destroyed.
        pageStayTimeTracker?.reportStayTime(context, this, false)
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CellLoadListener) {
        // Ignores cell-load events for any item type other than a point of interest.
        if (event.itemType != "point_of_interest") return
        if (!isActive()) return
        // The share panel opens only for an active page and only when a share service is
        // available.
        if (IMSharePanelHolder.get()?.getShareService() == null) return
        ShareContentFactory.showSharePanel(context, view, event)
    }

    override fun onPause() {
        super.onPause()
        // Stops counting stay time while the page is not in the foreground; onResume starts it
        // again.
        pageStayTimeTracker?.pause()
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onPoiAnchorModule(moduleEvent: PoiAnchorModuleEvent) {
        // Session info without an anchor module list ignores every anchor-module event.
        if (currentPoiSessionInfo.anchorModuleList == null) return
        // Both the POI id and the session id must match, so events from another POI session leave
        // this page open.
        if (currentPoiSessionInfo.poiId == moduleEvent.poiId && currentPoiSessionInfo.poiSessionId == moduleEvent.poiSessionId) {
            context?.let { context -> context.findActivity()?.finish() }
        }
    }

    override fun onResume() {
        super.onResume()
        pageStayTimeTracker?.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving always sets this flag, so any recreation from this bundle finishes the activity
        // in onViewCreated.
        outState.putBoolean("abnormal_case_key", true)
        // Keeps the accumulated play time in the bundle alongside the tracker's own restored
        // state.
        pageStayTimeTracker?.let { stayTimeTracker -> outState.putLong("play_time_in_current_page", stayTimeTracker.playTime) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A page restored from saved state is closed instead of being shown again
        if (savedInstanceState?.getBoolean("abnormal_case_key", false) == true) {
            FragmentHelper.findActivity(this)?.finish()
        }

        // Publishes the common parameters on the activity's locator under the default key,
        // replacing the page and module sections with this page's fixed gallery names and keeping
        // the general section from the route argument.
        if (poiCommonMobParams != null) {
            context?.let { context ->
                context.findActivity()?.let { activity ->
                    SourceRegistry.put(
                        AbilityLocator.ofActivity(activity, null),
                        PoiCommonMobParams(
                            poiCommonMobParams?.poiGeneralCommonParams,
                            PoiPageMobCommonParams(
                                mobData?.enterFrom,
                                null,
                                "poi_secondary_gallery_page",
                                null,
                            ),
                            PoiModuleMobCommonParams(
                                "poi_secondary_gallery_page",
                                "poi_secondary_gallery_page",
                                null,
                            ),
                            "PoiCommonMobParams",
                        ),
                        PoiCommonMobParams::class.java,
                        "source_default_key",
                    )
                }
            }
        }

        // Reads the parameters back through this fragment's locator and observes them. This gives
        // a result only when that lookup reaches an entry such as the activity-level one above.
        SourceRegistry.get(AbilityLocator.of(this, null), "source_default_key", PoiCommonMobParams::class.java, null)
            ?.observe(SourceListener(this))

        // Gives the tracker the common parameters to send with its stay-time report.
        pageStayTimeTracker?.commonParams = PoiCommonParamsProvider.from(AbilityLocator.of(this, null))

        val abilityHost = AbilityLocator.of(this, null)
        // The ability exposes only the view model resolved by viewModelDelegate.
        val ability = object : IPoiAlbumMixPageAbility {
            override fun getTopVideosViewModel(): PoiHeaderTopVideosSharedViewModel = viewModelDelegate.value
        }
        // An ability of this interface may already exist on the host, for example from another
        // page instance.
        val registeredAbility = AbilityRegistry.find(abilityHost, IPoiAlbumMixPageAbility::class.java, null)
        if (registeredAbility == null) {
            AbilityRegistry.register(abilityHost, ability, IPoiAlbumMixPageAbility::class.java, null, null)
        } else {
            try {
                // Proxy.getInvocationHandler throws IllegalArgumentException when the registered
                // ability is not a proxy, which lands in the catch below, as does the explicit
                // throw for a proxy with another handler type.
                val invocationHandler = Proxy.getInvocationHandler(registeredAbility)
                if (invocationHandler !is AbilityInvokeHandler<*>) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                @Suppress("UNCHECKED_CAST")
                val abilityInvokeHandler = invocationHandler as AbilityInvokeHandler<Ability>
                // Adds this page's ability to the existing merging proxy, so no new registration
                // is needed.
                abilityInvokeHandler.abilities.add(ability)
            } catch (e: IllegalArgumentException) {
                // The registered ability is no merging proxy: put both behind a new one
                val abilityInvokeHandler = AbilityInvokeHandler<Ability>()
                abilityInvokeHandler.abilities.add(ability)
                abilityInvokeHandler.abilities.add(registeredAbility)
                // The new proxy implements only IPoiAlbumMixPageAbility. Its handler lists this
                // page's ability before the earlier one.
                val proxy = Proxy.newProxyInstance(
                    IPoiAlbumMixPageAbility::class.java.classLoader,
                    arrayOf<Class<*>>(IPoiAlbumMixPageAbility::class.java),
                    abilityInvokeHandler,
                ) as IPoiAlbumMixPageAbility
                AbilityRegistry.register(abilityHost, proxy, IPoiAlbumMixPageAbility::class.java, null, null)
            }
        }

        bindLifecycle {
        }

        val enterPoiId = poiId
        val enterCollectInfo = collectInfo
        val eventHost = AbilityLocator.of(this, null)
        // Uses the same mode selection as onCreate. For non-negative modes it reuses the
        // PageFinder stored there.
        val enterPageFinder = when (pageFinderMode) {
            in Int.MIN_VALUE..-1 -> lazyPageFinder!!.value
            else -> pageFinder ?: PageFinder.via(this).also { pageFinder = it }
        }
        // Starts from the parameters supplied for this fragment's locator, then adds a fixed enter
        // source, the POI id and the collect info.
        val eventParams = ParamBuilder()
        EventParamFiller.fill(eventParams, eventHost)
        eventParams.put("enter_from", "poi_detail")
        EventParamUtils.putParam(eventParams, "poi_id", enterPoiId)
        EventParamUtils.putCollectInfo(eventParams, enterCollectInfo)
        // Sends the page-enter event once per view creation, tied to the page located by
        // enterPageFinder.
        EventReporter.report("enter_album_page", eventParams.map, EventCallback(enterPageFinder))
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGHELIOSEyJCc5JCI6MGscJiYSJCc5JAI6MAM+KCg+LSs4"
    }
}

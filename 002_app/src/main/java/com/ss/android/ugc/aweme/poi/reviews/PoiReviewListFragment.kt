package com.ss.android.ugc.aweme.poi.reviews

import app.lambda.ConsumerLambda
import app.lambda.ObjectLambda
import app.ui.AbilityHost
import app.ui.ActivityHostBinder
import app.ui.ActivityScope
import app.ui.ArgumentsProducer
import app.ui.AssemEventLogger
import app.ui.AssemVMProducers
import app.ui.ContextProducer
import app.ui.ContextUtils
import app.ui.DefaultVMFactory
import app.ui.EventKeyBuilder
import app.ui.EventReporter
import app.ui.FeatureGate
import app.ui.FragmentScope
import app.ui.HostActivity
import app.ui.HostScope
import app.ui.HostVMLazy
import app.ui.LifecycleBinder
import app.ui.LifecycleOwnerProducer
import app.ui.LiveCardRecycler
import app.ui.MapFactory
import app.ui.MapFiller
import app.ui.NumberUtils
import app.ui.PageAnnotation
import app.ui.PageFinderParams
import app.ui.PageStayTimeTracker
import app.ui.ParamAppender
import app.ui.PoiApiHolder
import app.ui.PoiCommonParamsObserver
import app.ui.PoiCommonParamsProvider
import app.ui.PoiReviewPauseEvent
import app.ui.RxErrorHandler
import app.ui.RxSchedulers
import app.ui.SavedStateProducer
import app.ui.SourceRegistry
import app.ui.StoreOwnerProducer
import app.ui.StringUtils
import app.ui.Subscribe
import app.ui.ViewInflater
import app.ui.ViewModelDefaults

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.poi.BasePage
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsLandingViewModel
import com.ss.android.ugc.aweme.poi.reviews.model.PoiReviewsMobParams

import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS6S1210000_25_I1

import online.lihon.tiktok.R

import org.greenrobot.eventbus.ThreadMode

@PageAnnotation
class PoiReviewListFragment : BasePage() {
    private val poiIdArg by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(333), "poi_id", String::class.java)
    private val enterFromArg by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(323), "enter_from", String::class.java)
    private val enterMethodArg by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(324), "enter_method", String::class.java)
    private val initialPoiEnterFromArg by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(326), "initial_poi_enter_from", String::class.java)
    private val initialPoiEnterMethodArg by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(327), "initial_poi_enter_method", String::class.java)
    private val initialPoiFromGroupIdArg by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(328), "initial_poi_from_group_id", String::class.java)
    private val initialPoiIdArg by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(329), "initial_poi_id", String::class.java)
    private val poiDetailEnterFromArg by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(331), "poi_detail_enter_from", String::class.java)
    private val poiDetailEnterMethodArg by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(332), "poi_detail_enter_method", String::class.java)
    private val poiReviewsMobParamsArg by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(334), "poi_reviews_mob_params", PoiReviewsMobParams::class.java)
    private val sourceBtmTokenArg by RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(352), "source_btm_token", String::class.java)
    private val pinReviewIdsArg by RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(350), "pin_review_ids", List::class.java)
    private val highlightReviewIdsArg by RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(348), "highlight_review_ids", List::class.java)
    private val fromGroupIdArg by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(325), "from_group_id", String::class.java)
    private val fromReviewIdArg by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(335), "from_review_id", String::class.java)
    private val tagIdArg by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(322), "tag_id", String::class.java)
    private val logExtraArg by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(330), "log_extra", String::class.java)
    private val poiCommonMobParamsArg by RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(351), "poi_common_mob_params", PoiCommonMobParams::class.java)

    val globalVM: PoiReviewsLandingViewModel by run {
        val scope: Any = FragmentScope
        val vmClass = PoiReviewsLandingViewModel::class
        val classLambda = ObjectLambda(vmClass, 451)
        val defaults = ViewModelDefaults.DEFAULT
        // Picks the owners the view model is bound to, depending on the scope
        when {
            scope == ActivityScope -> AssemVMLazy(
                AssemVMProducers.keyProducer(this, vmClass), classLambda, DefaultVMFactory(),
                StoreOwnerProducer(this, true), SavedStateProducer(this, true), ObjectLambda(this, 452), defaults,
                LifecycleOwnerProducer(this, true), ContextProducer(this, true), ArgumentsProducer(this, true)
            )
            scope is HostScope -> {
                val hostLambda = ObjectLambda(this, 453)
                HostVMLazy.create(
                    this, scope, AssemVMProducers.keyProducer(this, vmClass), classLambda, hostLambda, defaults,
                    null, null, null
                )
            }
            scope == FragmentScope -> AssemVMLazy(
                AssemVMProducers.keyProducer(this, vmClass), classLambda, DefaultVMFactory(),
                AssemVMProducers.storeOwnerProducer(this), AssemVMProducers.savedStateProducer(this),
                ObjectLambda(this, 454), defaults,
                LifecycleOwnerProducer(this, false), ContextProducer(this, false), ArgumentsProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    @JvmField
    var pageStayTracker: PageStayTimeTracker? = null

    override fun getPageName(): String {
        return "poi_review"
    }

    fun getPoiId(): String = poiIdArg

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AssemEventLogger.start(this, "poi_reviews_main", null, false, null, null, 30)
        AssemEventLogger.bindListener(this, AwS559S0100000_25_I1(this, 374))
        bindPageAction(AFwS194S0000000_25_I1.`get$arr$`(349))
        pageStayTracker = PageStayTimeTracker(lifecycle, null, false, PageFinderParams(PageFinder.via(this)))
        pageStayTracker?.restore(savedInstanceState)
        EventKeyBuilder.addBtmToken(this, "a4257.b9159", sourceBtmTokenArg)
        LiveCardRecycler.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = context?.let { ViewInflater.inflate(it, R.layout.e7j, container) }
        // The inflated view is returned even if binding the owners fails
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()

        if (globalVM.eligible) {
            globalVM.tabName?.let {
                globalVM.exitReviewsTab(AbilityHost.of(this, null), it)
            }
        }
        pageStayTracker?.end(context, this, false)
        LiveCardRecycler.unregister(this)
    }

    @JvmField
    var startTime: Long = 0
    @JvmField
    var stayDurationMs: Long = 0
    @JvmField
    var pausedByEvent: Boolean = false

    override fun onPause() {
        super.onPause()
        if (pausedByEvent) return
        stayDurationMs += System.currentTimeMillis() - startTime
        globalVM.durationMs += (System.currentTimeMillis() - globalVM.enterTimeMillis)
        pageStayTracker?.pause()
        val initialPoiId = initialPoiIdArg
        val initialPoiEnterFrom = initialPoiEnterFromArg
        val initialPoiEnterMethod = initialPoiEnterMethodArg
        val poiDetailEnterFrom = poiDetailEnterFromArg
        val poiDetailEnterMethod = poiDetailEnterMethodArg
        val enterFrom = enterFromArg
        val enterMethod = enterMethodArg
        val poiId = getPoiId()
        val mobSessionId = globalVM.mobSessionId ?: ""
        val reviewCount = NumberUtils.orZero(globalVM.reviewCount)
        val defaultGroupId = poiReviewsMobParamsArg.groupId
        val fromGroupId = fromGroupIdArg
        val pinReviewId = pinReviewIdsArg?.firstOrNull()
        val stayTimeMs = stayDurationMs
        val logExtra = logExtraArg
        val tabName = globalVM.tabName
        val finder = PageFinder.via(this)
        val ability = AbilityHost.of(this, null)
        val baseParams = MapFactory.create(null)
        val params: HashMap<String, Any> = LinkedHashMap()
        MapFiller.fill(params, ability)
        params.putAll(baseParams)
        ParamAppender.appendLogExtra(logExtra, params)
        ParamAppender.putOptional("initial_poi_id", initialPoiId, params)
        ParamAppender.putOptional("initial_poi_enter_from", initialPoiEnterFrom, params)
        ParamAppender.putOptional("initial_poi_enter_method", initialPoiEnterMethod, params)
        ParamAppender.putOptional("poi_detail_enter_method", poiDetailEnterMethod, params)
        ParamAppender.putOptional("poi_detail_enter_from", poiDetailEnterFrom, params)
        params["enter_from"] = enterFrom
        params["enter_method"] = enterMethod
        params["poi_id"] = poiId
        ParamAppender.appendSessionId(mobSessionId, params)
        params["review_cnt"] = reviewCount.toString()
        params["page_model"] = "detail"
        params["from_group_id"] = fromGroupId ?: ""
        params["from_review_id"] = pinReviewId ?: ""
        ParamAppender.putOptional("group_id", defaultGroupId, params)
        params["duration"] = stayTimeMs.toString()
        ParamAppender.putOptional("tab_name", tabName, params)
        EventReporter.report("poi_reviews_stay_time", params, PageFinderParams(finder))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPoiReviewPauseEvent(event: PoiReviewPauseEvent) {
        pausedByEvent = event.paused
    }

    override fun onResume() {
        super.onResume()
        if (!pausedByEvent) {
            startTime = System.currentTimeMillis()
            globalVM.enterTimeMillis = System.currentTimeMillis()
            pageStayTracker?.resume()
        }
        pausedByEvent = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pageStayTracker?.playTimeInCurrentPage?.let {
            outState.putLong("play_time_in_current_page", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        poiCommonMobParamsArg?.let { poiCommonMobParams ->
            val context = context
            if (context != null) {
                val hostActivity = ContextUtils.getActivity(context)
                if (hostActivity != null) {
                    val activityAbility = AbilityHost.ofActivity(hostActivity, null)
                    SourceRegistry.put(
                        activityAbility,
                        PoiCommonMobParams(
                            poiCommonMobParams.poiGeneralCommonParams,
                            PoiPageMobCommonParams(enterFromArg, null, "poi_secondary_reviews_page", null),
                            PoiModuleMobCommonParams(null, "poi_secondary_reviews_page", null),
                            "PoiCommonMobParams"
                        ),
                        PoiCommonMobParams::class.java,
                        "source_default_key"
                    )
                }
            }
        }
        SourceRegistry.get(AbilityHost.of(this, null), "source_default_key", PoiCommonMobParams::class.java, null)
            ?.observe(PoiCommonParamsObserver(this))
        pageStayTracker?.pageInfoProvider = PoiCommonParamsProvider.provide(AbilityHost.of(this, null))

        globalVM.also {
            it.poiId = getPoiId()
            it.enterFrom = enterFromArg
            it.enterMethod = enterMethodArg
            it.initialPoiId = initialPoiIdArg
            it.initialPoiEnterFrom = initialPoiEnterFromArg
            it.initialPoiEnterMethod = initialPoiEnterMethodArg
            it.initialPoiFromGroupId = initialPoiFromGroupIdArg
            it.poiDetailEnterMethod = poiDetailEnterMethodArg
            it.poiDetailEnterFrom = poiDetailEnterFromArg
            it.fromGroupId = fromGroupIdArg
            it.pinReviewIds = pinReviewIdsArg
            it.highlightReviewIds = highlightReviewIdsArg
            // Resolves the route argument without storing it
            fromReviewIdArg
            val tagId = if (StringUtils.isValid(tagIdArg)) tagIdArg else "0"
            it.tagId = tagId
            if (StringUtils.isValid(tagId)) {
                it.selectedTagIds = listOf(tagId)
            }
            it.logExtra = logExtraArg
            it.reviewFinder = PageFinder.via(this)
            it.groupId = poiReviewsMobParamsArg.groupId
        }

        PoiReviewsLandingViewModel.reviewEligibility(globalVM, getPoiId())

        val statisticViewModel = globalVM
        val poiId = getPoiId()
        val enabled = FeatureGate.isEnabled()
        RxSchedulers.apply(PoiApiHolder.get().getPoiReviewUserStatistic(poiId, enabled))
            .subscribe(ConsumerLambda(statisticViewModel, 26), RxErrorHandler.DEFAULT)

        val stateViewModel = globalVM
        val statePoiId = getPoiId()
        val ability = AbilityHost.of(this, null)
        stateViewModel.withState(AwS6S1210000_25_I1(false, stateViewModel, statePoiId, ability, 2))

        LifecycleBinder.bind(this, false, null, AwS559S0100000_25_I1(this, 375), 3)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGEhHELIOSLTMlLDggZhUjIB02PiwpPgM6OzEKOy40JSAiPQ=="
    }
}

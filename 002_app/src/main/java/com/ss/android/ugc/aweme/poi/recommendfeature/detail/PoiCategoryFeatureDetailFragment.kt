/*
 * Hosts the POI recommend-feature detail page on the slash page framework. Route arguments become
 * one DataParams per fragment, which feeds the first request, every later parameter rewrite, the
 * adapter state and the mob logging. prepareParam rewrites poi_id, data_version and entity_id on
 * each request, and takes entity_id from the tab ability when one is located. Empty responses and
 * all errors resolve to LoadState.COMMON with no assem. Attaching registers the page components
 * behind a feature switch, and view creation publishes mob params and logs the page show. A
 * successful REQUEST load also reports a show event carrying the description module's collect
 * info.
 */
package com.ss.android.ugc.aweme.poi.recommendfeature.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams
import com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.desc.PoiRecommendFeatureDetailDescModule
import com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.tab.PoiRecommendFeatureDetailTabEntityIdAbility
import com.ss.android.ugc.aweme.poi.recommendfeature.list.component.PoiCategoryFeatureLoadingAssem
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import com.ss.android.ugc.aweme.slash.page.SlashFragment
import common.AbilityHostUtils
import common.AbilityLocator
import common.BaseComponent
import app.ui.BtmTokenBuilder
import common.ComponentKey
import common.ComponentRegistrar
import common.ComponentRegistry
import app.ui.ContextUtils
import app.ui.DataParams
import common.EventParamUtils
import app.ui.EventReporter
import common.FeatureFlags
import common.FeatureSwitch
import common.LoadState
import app.ui.LoadTrigger
import app.ui.MapFiller
import app.ui.OptionalHolder
import app.ui.PageAnnotation
import common.PageInfo
import common.PageResult
import app.ui.ParamBuilder
import app.ui.PoiAdapterFactory
import app.ui.PoiCategoryCallback
import app.ui.PoiCategoryFeatureState
import app.ui.PoiComponentBootstrap
import app.ui.PoiDescComponent
import app.ui.PoiEnvChecker
import app.ui.PoiFeedComponent
import app.ui.PoiMobParams
import app.ui.PoiNavBarComponent
import app.ui.PoiPagerAdapter
import app.ui.PoiRequestOptions
import app.ui.PoiTabAdapter
import app.ui.PoiTabComponent
import app.ui.PoiTracker
import app.ui.RequestParamHelper
import common.SourceFinder
import common.SourceWrapper
import kotlin.reflect.KClass
import org.json.JSONObject

@PageAnnotation
class PoiCategoryFeatureDetailFragment : SlashFragment<PoiCategoryFeatureState>() {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGEhLSYjJCI2JiEqLC4nPTHELIOScpZys2PCQlJWEDJywPKDs2Lyo+MAk2KTE5OyoXLTEtICMVOiQrJCo9PA=="
    }

    // A negative mode resolves the arguments and the page config lazily
    private val lazyArgsMode = FeatureFlags.lazyArgsMode

    /**
     * These arguments are required. getArgs casts their values to non-null String, so a null value
     * throws at the first getArgs call.
     */
    private val poiIdArg = RouteArgExtension.requiredArg(this, { null }, "poi_id", String::class.java)
    private val entityIdArg = RouteArgExtension.requiredArg(this, { null }, "entity_id", String::class.java)
    /**
     * Optional arguments are cast to nullable types, so their absence leaves null fields in
     * DataParams.
     */
    private val dataVersionArg = RouteArgExtension.optionalArg(this, { null }, "data_version", String::class.java)
    private val poiSessionIdArg =
        RouteArgExtension.optionalArg(this, { null }, "poi_session_id", String::class.java)
    private val mobParamsArg = RouteArgExtension.optionalArg(
        this,
        { null },
        "poi_category_feature_mob_params",
        PoiMobParams::class.java
    )

    /**
     * Used only when lazyArgsMode is zero or positive; getArgs and getPageController fill them on
     * their first call.
     */
    private var cachedArgs: DataParams? = null
    private var requestConfig: PageInfo? = null

    /**
     * With a negative mode, the same DataParams is built by an unsynchronized lazy, so reads must
     * stay on one thread. Otherwise the holder is null and getArgs falls back to cachedArgs.
     */
    private val argsHolder = if (lazyArgsMode < 0) lazy(LazyThreadSafetyMode.NONE) {
        DataParams(
            poiId = poiIdArg.value as String,
            entityId = entityIdArg.value as String,
            dataVersion = dataVersionArg.value as String?,
            poiSessionId = poiSessionIdArg.value as String?,
            mobParams = mobParamsArg.value as PoiMobParams?,
            serviceType = "poi",
            scene = "poi_recommend_feature_detail",
        )
    } else {
        null
    }

    /**
     * Mirrors argsHolder for the page config: a lazy with a negative mode, null otherwise.
     */
    private val requestConfigHolder = if (lazyArgsMode < 0) lazy(LazyThreadSafetyMode.NONE) {
        PageInfo(
            "poi",
            "poi_recommend_feature_detail",
            "poi_category_feature_detail",
            PoiRequestOptions("poi_category_feature_detail", null),
        )
    } else {
        null
    }

    /**
     * Both modes build the object on first use and then return that same instance. The throw can
     * only happen if the holder were null in negative mode, which the initializer above rules out.
     */
    fun getArgs(): DataParams {
        if (lazyArgsMode < 0) {
            return argsHolder?.value ?: throw IllegalStateException()
        }
        // Copying the field into a local allows the smart cast on the null check.
        val cached = cachedArgs
        return if (cached != null) {
            cached
        } else {
            DataParams(
                poiId = poiIdArg.value as String,
                entityId = entityIdArg.value as String,
                dataVersion = dataVersionArg.value as String?,
                poiSessionId = poiSessionIdArg.value as String?,
                mobParams = mobParamsArg.value as PoiMobParams?,
                serviceType = "poi",
                scene = "poi_recommend_feature_detail",
            ).also {
                cachedArgs = it
            }
        }
    }

    /**
     * Mirrors getArgs: the page info uses service type poi, scene poi_recommend_feature_detail and
     * page name poi_category_feature_detail, and is built once per fragment.
     */
    override fun getPageController(): PageInfo {
        if (lazyArgsMode < 0) {
            return requestConfigHolder?.value ?: throw IllegalStateException()
        }
        val cached = requestConfig
        return if (cached != null) {
            cached
        } else {
            PageInfo(
                "poi",
                "poi_recommend_feature_detail",
                "poi_category_feature_detail",
                PoiRequestOptions("poi_category_feature_detail", null),
            ).also {
                requestConfig = it
            }
        }
    }

    /**
     * Edits a mutable copy of the incoming query map, so the caller's map is not changed, and
     * returns a copy of param carrying the new map.
     */
    override fun prepareParam(param: SlashRequestParam): SlashRequestParam {
        val businessQueryParams = param.businessQueryParam.toMutableMap()
        RequestParamHelper.putParam(businessQueryParams, "poi_id", getArgs().poiId)
        RequestParamHelper.putParam(businessQueryParams, "data_version", getArgs().dataVersion)

        val tabAbility =
            AbilityLocator.locate(
                AbilityHostUtils.fromFragment(this, null),
                PoiRecommendFeatureDetailTabEntityIdAbility::class.java,
                null
            )
        // A located tab ability with a non-null entityId wins; otherwise the route's entity_id is
        // sent.
        val entityId =
            tabAbility?.entityId ?: getArgs().entityId
        RequestParamHelper.putParam(businessQueryParams, "entity_id", entityId)
        return param.copy(businessQueryParam = businessQueryParams)
    }

    /**
     * The first request sends cursor "0" and count "18" as strings, with both slash flags false;
     * later requests pass through prepareParam.
     */
    override fun createRequestParam(): SlashRequestParam =
        SlashRequestParam(
            scene = getArgs().scene,
            serviceType = getArgs().serviceType,
            slashParam = JSONObject().apply {
                put("is_chunk", false)
                put("is_event", false)
            },
            businessQueryParam = mutableMapOf<String, String>().apply {
                put("poi_id", getArgs().poiId)
                put("entity_id", getArgs().entityId)
                put("cursor", "0")
                put("count", "18")
            },
            customBusinessQueryParam = null,
            businessBodyParam = null,
        )

    override fun provideDefaultHeader(): BaseComponent = PoiNavBarComponent()

    /**
     * Responses pass through unchanged.
     */
    override fun transformResponse(res: PageResult?, requestType: LoadTrigger?): PageResult? = res

    override fun getDefaultStatusAssem(): KClass<out UIAssem> =
        PoiCategoryFeatureLoadingAssem::class

    /**
     * The default navigation-bar header is never folded.
     */
    override fun needFoldDefaultHeader(): Boolean {
        return false
    }

    override fun onRequestFinished(
        res: PageResult?,
        requestType: LoadTrigger?,
        isSuccess: Boolean,
        errMsg: String?
    ) {
        // Base handling runs first for every result. The show event below is reported only for
        // successful loads triggered as REQUEST, so failures and other triggers skip it.
        super.onRequestFinished(res, requestType, isSuccess, errMsg)
        if (!isSuccess || requestType != LoadTrigger.REQUEST) {
            return
        }
        // If the description module is not found, collect info is null and is still passed to the
        // event params.
        val descModule =
            findModule("poi_recommend_feature_detail_desc") as PoiRecommendFeatureDetailDescModule?
        val entityId = getArgs().entityId
        val descCollectInfo = descModule?.collectInfo
        val host = AbilityHostUtils.fromFragment(this, null)
        val pageFinder = PageFinder.via(this)
        val eventParams = ParamBuilder()
        // Host-level params are filled first, then entity_id and the collect info are added.
        MapFiller.fill(eventParams, host)
        EventParamUtils.put(eventParams, "entity_id", entityId)
        EventParamUtils.put(eventParams, "ai_collect_info", descCollectInfo)
        EventParamUtils.appendCollectInfo(eventParams, descCollectInfo)
        EventReporter.report(
            "ttls_poi_industry_info_detail_page_show",
            eventParams.params,
            SourceWrapper(pageFinder)
        )
    }

    /**
     * Only a response with at least one item renders. A null response, null items or an empty list
     * does not.
     */
    override fun isRenderable(res: PageResult?): Boolean {
        return !res?.items.isNullOrEmpty()
    }

    override fun resolveAssemType(
        res: PageResult?,
        isHeader: Boolean
    ): Pair<LoadState, KClass<out UIAssem>?> {
        // Uses the same emptiness test as isRenderable. For non-empty results it defers to the
        // base, with isHeader forced to false whatever the caller passed.
        return if (res?.items.isNullOrEmpty()) {
            LoadState.COMMON to null
        } else {
            super.resolveAssemType(res, false)
        }
    }

    override fun resolveErrorType(
        throwable: Throwable?,
        isHeader: Boolean
    ): Pair<LoadState, KClass<out UIAssem>?> {
        // Every error, for header or body, maps to COMMON with no assem.
        return LoadState.COMMON to null
    }

    /**
     * Load-more uses the tab adapter, while refresh uses the pager adapter.
     */
    override fun createLoadMoreSource(): PoiAdapterFactory =
        PoiTabAdapter()

    override fun createRefreshSource(): PoiAdapterFactory =
        PoiPagerAdapter()

    /**
     * The adapter state is seeded with the same DataParams that getArgs returns.
     */
    override fun createAdapter(): OptionalHolder<PoiCategoryFeatureState> =
        OptionalHolder(
            PoiCategoryFeatureState(getArgs())
        )

    override fun createApiResponse(): SlashApiResponse? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With the switch on, components are registered and the environment check is skipped. With
        // it off, only PoiEnvChecker.check runs.
        if (FeatureSwitch.isEnabled()) {
            if (!PoiComponentBootstrap.initialized) {
                // The flag is set before registering, so any later attach skips this block even if
                // the code below throws.
                PoiComponentBootstrap.initialized = true
                ComponentRegistrar()
                val navBarKey = ComponentKey("poi_recommend_feature_navigation_bar")
                val navBar = PoiNavBarComponent()
                // The navigation bar is only registered when no key is known for it yet
                if (ComponentRegistry.keyOf(navBar) == null) {
                    ComponentRegistry.components[navBarKey] = navBar
                }
                val tabKey = ComponentKey("poi_recommend_feature_detail_tab")
                val tabComponent = PoiTabComponent()
                val components = ComponentRegistry.components
                // The tab, description and feed entries are written unconditionally and overwrite
                // whatever those keys held, unlike the navigation bar.
                components[tabKey] = tabComponent
                components[ComponentKey("poi_recommend_feature_detail_desc")] = PoiDescComponent()
                components[ComponentKey("poi_recommend_feature_detail_feed")] = PoiFeedComponent()
                // Registration runs only after the map entries are in place.
                ComponentRegistrar.register()
            }
            return
        }
        PoiEnvChecker.check()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores the source token under the fixed page key. The token is null when no mob params
        // were routed in.
        BtmTokenBuilder.put(this, "a4257.b20114", getArgs().mobParams?.sourceBtmToken)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context
        // Mob params go to the activity's host only when the fragment has a context that resolves
        // to an activity. Otherwise registration is skipped, but the lookup below still runs.
        if (context != null) {
            val activity = ContextUtils.getActivity(context)
            if (activity != null) {
                val host = AbilityHostUtils.fromActivity(activity, null)
                SourceFinder.register(
                    host,
                    PoiCommonMobParams(
                        null,
                        PoiPageMobCommonParams(
                            getArgs().mobParams?.enterFrom,
                            null,
                            "poi_industry_info_detail_page",
                            null,
                        ),
                        PoiModuleMobCommonParams(
                            getArgs().mobParams?.enterFrom,
                            "poi_industry_info_detail_page",
                            null,
                        ),
                        "PoiCommonMobParams",
                    ),
                    PoiCommonMobParams::class.java,
                    "source_default_key",
                )
            }
        }
        // The lookup goes through the fragment's host with the same key and class, and subscribes
        // PoiCategoryCallback only when a result is returned.
        SourceFinder.find(
            AbilityHostUtils.fromFragment(this, null),
            "source_default_key",
            PoiCommonMobParams::class.java,
            null,
        )?.subscribe(PoiCategoryCallback(this))
        // The page show is logged on each onViewCreated, so a recreated view logs it again.
        val pageHost = AbilityHostUtils.fromFragment(this, null)
        val pageFinder = PageFinder.via(this)
        PoiTracker.logPageShow(pageFinder, pageHost)
    }
}

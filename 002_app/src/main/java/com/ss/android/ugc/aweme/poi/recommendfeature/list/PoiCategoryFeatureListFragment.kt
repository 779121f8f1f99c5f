/*
 * Shows a paged list of recommended features for one point of interest, built on the slash page
 * framework. Route arguments are read from the fragment's arguments and combined into one
 * PoiCategoryFeatureParams, which the state, request building, request merging and tracking hooks
 * all read through getFeatureParams. The first request asks for 18 items from cursor 0, and
 * prepareParam adds the poi id and data version again to each request it is given. A missing or
 * empty item list is treated as not renderable and maps to the common load state. On attach, the
 * page components are registered behind a shared guard flag, and on view creation common tracking
 * parameters are registered and then subscribed to.
 */
package com.ss.android.ugc.aweme.poi.recommendfeature.list

import android.content.Context
import android.os.Bundle
import android.view.View
import X.BtmTokenBuilder
import X.ComponentKey
import X.ComponentManager
import X.ContextUtils
import X.DataProcessor
import X.EnterParams4
import X.ExtraPlugin
import X.FeatureExtraPlugin
import X.FeatureSwitch17
import X.HostFinder
import X.InitMode
import X.LoadState21
import X.LoadTrigger
import X.OptionalHolder
import X.PageAnnotation
import X.PageInfo2
import X.PageResult2
import X.PoiAdapterFactory
import X.PoiAnchorMobData
import X.PoiBottomBarComponent
import X.PoiCategoryFeatureDelegate
import X.PoiCategoryFeatureParams
import X.PoiCategoryFeatureState
import X.PoiComponentBootstrap
import X.PoiEnvChecker
import X.PoiFeatureListComponent
import X.PoiInfo
import X.PoiLoadMoreSource
import X.PoiMobParams
import X.PoiNavBarComponent
import X.PoiRecommendState
import X.PoiRefreshSource
import X.PoiRequestOptions
import X.PoiSourceCallback
import X.RegistrationGuard
import X.RequestParamHelper
import X.SlashPageDelegate
import X.SourceRegistry
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams
import com.ss.android.ugc.aweme.poi.recommendfeature.list.component.PoiCategoryFeatureLoadingAssem
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import com.ss.android.ugc.aweme.slash.page.SlashFragment
import kotlin.reflect.KClass
import org.json.JSONObject

@PageAnnotation
class PoiCategoryFeatureListFragment : SlashFragment<PoiCategoryFeatureState>() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGEhLSYjJCI2JiEqLCHELIOS4nPTcpZyM6OzFiGSA6CyQ4LCg8OjwKLC4nPTcpBSYgPAM+KCg+LSs4"
    }

    private var cachedFeatureParams: PoiCategoryFeatureParams? = null
    private var cachedPageController: PageInfo2? = null
    private var cachedPageDelegate: PoiCategoryFeatureDelegate? = null

    // Below zero the lazy holders are used, otherwise the fields above cache the values.
    private val initMode = InitMode.level

    /**
     * Each lambda hands the fragment's arguments bundle to its delegate; poi_id uses requiredArg,
     * while every other argument uses optionalArg and may be null.
     */
    private val poiId by RouteArgExtension.requiredArg(this, { it.arguments }, "poi_id", String::class.java)
    private val poiSessionId by RouteArgExtension.optionalArg(this, { it.arguments }, "poi_session_id", String::class.java)
    private val dataVersion by RouteArgExtension.optionalArg(this, { it.arguments }, "data_version", String::class.java)
    private val poiDetailResponse by RouteArgExtension.optionalArg(
        this, { it.arguments }, "poi_detail_response", PoiListApi.PoiDetailResponse::class.java
    )
    private val poiDetailParams by RouteArgExtension.optionalArg(this, { it.arguments }, "poi_detail_params", EnterParams4::class.java)
    private val poiAnchorData by RouteArgExtension.optionalArg(this, { it.arguments }, "poi_anchor_data", PoiInfo::class.java)
    private val poiAnchorMobData by RouteArgExtension.optionalArg(
        this, { it.arguments }, "poi_anchor_mob_data", PoiAnchorMobData::class.java
    )
    private val poiCategoryFeatureMobParams by RouteArgExtension.optionalArg(
        this, { it.arguments }, "poi_category_feature_mob_params", PoiMobParams::class.java
    )

    /**
     * Built at most once, without locking (LazyThreadSafetyMode.NONE), and only when initMode is
     * below zero; the four detail and anchor arguments are grouped into one PoiRecommendState.
     */
    private val featureParamsLazy: Lazy<PoiCategoryFeatureParams>? = if (initMode < 0) {
        lazy(LazyThreadSafetyMode.NONE) {
            PoiCategoryFeatureParams(
                poiId,
                poiSessionId,
                dataVersion,
                PoiRecommendState(poiDetailResponse, poiDetailParams, poiAnchorData, poiAnchorMobData),
                poiCategoryFeatureMobParams,
                "poi",
                "poi_recommend_feature",
            )
        }
    } else {
        null
    }

    private val pageControllerLazy: Lazy<PageInfo2>? = if (initMode < 0) {
        lazy(LazyThreadSafetyMode.NONE) {
            PageInfo2(
                "poi",
                "poi_recommend_feature",
                "poi_category_feature_list",
                PoiRequestOptions("poi_category_feature_list", null),
            )
        }
    } else {
        null
    }

    private val pageDelegateLazy: Lazy<PoiCategoryFeatureDelegate>? = if (initMode < 0) {
        lazy(LazyThreadSafetyMode.NONE) { PoiCategoryFeatureDelegate(this) }
    } else {
        null
    }

    /**
     * Returns the same instance on every call in either mode: the lazy holder below zero,
     * otherwise the field filled on the first call. createAdapter, createRequestParam,
     * prepareParam, onCreate and onViewCreated all read it.
     */
    fun getFeatureParams(): PoiCategoryFeatureParams {
        if (initMode < 0) {
            return featureParamsLazy!!.value
        }
        var params = cachedFeatureParams
        if (params == null) {
            params = PoiCategoryFeatureParams(
                poiId,
                poiSessionId,
                dataVersion,
                PoiRecommendState(poiDetailResponse, poiDetailParams, poiAnchorData, poiAnchorMobData),
                poiCategoryFeatureMobParams,
                "poi",
                "poi_recommend_feature",
            )
            cachedFeatureParams = params
        }
        return params
    }

    override fun createAdapter(): OptionalHolder<PoiCategoryFeatureState> {
        return OptionalHolder(PoiCategoryFeatureState(getFeatureParams()))
    }

    override fun getPageDelegate(): SlashPageDelegate {
        if (initMode < 0) {
            return pageDelegateLazy!!.value
        }
        // The elvis branch stores the new delegate through also, so later calls return the same
        // one.
        return cachedPageDelegate ?: PoiCategoryFeatureDelegate(this).also { cachedPageDelegate = it }
    }

    override fun createApiResponse(): SlashApiResponse? = null

    /**
     * Builds the first-page request: cursor "0" and count "18" are sent as strings next to poi_id
     * and data_version, and data_version may be null when the route gave none.
     */
    override fun createRequestParam(): SlashRequestParam {
        val p = getFeatureParams()

        val slashConfigParam = JSONObject(
            mapOf(
                "is_chunk" to false,
                "is_event" to false,
            )
        )

        val businessQueryParam = mutableMapOf<String, String?>(
            "poi_id" to p.poiId,
            "cursor" to "0",
            "count" to "18",
            "data_version" to p.dataVersion,
        )

        // Scene and service type come from the feature params; the last two arguments are passed
        // as null.
        return SlashRequestParam(p.scene, p.serviceType, slashConfigParam, businessQueryParam, null, null)
    }

    override fun shouldAddTopSpacer(): Boolean = true

    /**
     * Uses the same values as pageControllerLazy, so both modes give equal controllers.
     */
    override fun getPageController(): PageInfo2 {
        if (initMode < 0) {
            return pageControllerLazy!!.value
        }
        return cachedPageController ?: PageInfo2(
            "poi",
            "poi_recommend_feature",
            "poi_category_feature_list",
            PoiRequestOptions("poi_category_feature_list", null),
        ).also { cachedPageController = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With the switch on, the method returns after the guarded block whether or not the block
        // ran, so PoiEnvChecker.check runs only with the switch off.
        if (FeatureSwitch17.isEnabled()) {
            // Registers the page components only once per process.
            if (!RegistrationGuard.isSuppressed) {
                // The flag is set before anything is registered, so any later attach skips the
                // whole block, even on another instance.
                RegistrationGuard.isSuppressed = true
                PoiComponentBootstrap()
                val navigationBarKey = ComponentKey("poi_recommend_feature_navigation_bar")
                val navigationBar = PoiNavBarComponent()
                // Only the navigation bar is checked against existing keys; the feature list and
                // bottom bar below are put without that check.
                if (ComponentManager.findKey(navigationBar) == null) {
                    ComponentManager.components.put(navigationBarKey, navigationBar)
                }
                val featureListKey = ComponentKey("poi_recommend_feature_list")
                val featureList = PoiFeatureListComponent()
                val components = ComponentManager.components
                components.put(featureListKey, featureList)
                components.put(ComponentKey("poi_recommend_feature_bottom_bar"), PoiBottomBarComponent())
                PoiComponentBootstrap.register()
            }
            return
        }
        PoiEnvChecker.check()
    }

    /**
     * Returns a copy that keeps the incoming business query map and passes, as the last argument,
     * a new map holding those entries plus poi_id and data_version from the feature params.
     */
    override fun prepareParam(param: SlashRequestParam): SlashRequestParam {
        val p = getFeatureParams()
        // toMutableMap makes a new map, so the incoming param's own map is left unchanged.
        val mergedBusinessQueryParam = param.businessQueryParam.toMutableMap().also {
            RequestParamHelper.putParam(it, "poi_id", p.poiId)
            RequestParamHelper.putParam(it, "data_version", p.dataVersion)
        }
        return param.copy(
            param.scene,
            param.serviceType,
            param.slashParam,
            param.businessQueryParam,
            param.customBusinessQueryParam,
            mergedBusinessQueryParam,
        )
    }

    /**
     * Every error, on first load or on load more, maps to the common state with no custom assem.
     */
    override fun resolveErrorType(
        error: Throwable,
        isLoadMore: Boolean,
    ): Pair<LoadState21, KClass<out UIAssem>?> {
        return LoadState21.COMMON to null
    }

    override fun resolveAssemType(
        result: PageResult2?,
        isLoadMore: Boolean,
    ): Pair<LoadState21, KClass<out UIAssem>?> {
        // Non-empty results go to the base mapping with isLoadMore forced to false; a null result,
        // null items or zero items give LoadState21.COMMON and no assem. For example, a load more
        // returning 3 items still reaches super with false.
        if (!result?.items.isNullOrEmpty()) {
            return super.resolveAssemType(result, false)
        }
        return LoadState21.COMMON to null
    }

    override fun transformResponse(
        result: PageResult2,
        loadTrigger: LoadTrigger,
    ): PageResult2 {
        return result
    }

    /**
     * Uses the same test as resolveAssemType, so only a result with at least one item is
     * renderable.
     */
    override fun isRenderable(result: PageResult2?): Boolean {
        return !result?.items.isNullOrEmpty()
    }

    override fun getDefaultStatusAssem(): KClass<out UIAssem> {
        return PoiCategoryFeatureLoadingAssem::class
    }

    override fun provideDefaultHeader(): DataProcessor {
        return PoiNavBarComponent()
    }

    override fun createExtraPlugins(): List<ExtraPlugin>? {
        return listOf(FeatureExtraPlugin())
    }

    override fun createLoadMoreSource(): PoiAdapterFactory? {
        return PoiLoadMoreSource()
    }

    override fun createRefreshSource(): PoiAdapterFactory? {
        return PoiRefreshSource()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The source token is null when mobParams is null.
        BtmTokenBuilder.bindEventKey(this, "a4257.b78030", getFeatureParams().mobParams?.sourceBtmToken)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only when the context resolves to an activity; the params go to that activity's
        // host under source_default_key, with enterFrom from the mob params and a fixed page name.
        context?.let { ContextUtils.findActivity(it) }?.let { activity ->
            val host = HostFinder.ofActivity(activity, null)
            val pageParams = PoiPageMobCommonParams(
                getFeatureParams().mobParams?.enterFrom,
                null,
                "poi_secondary_industry_info_page",
                null,
            )
            val moduleParams = PoiModuleMobCommonParams(
                getFeatureParams().mobParams?.enterFrom,
                "poi_secondary_industry_info_page",
                null,
            )
            SourceRegistry.register(
                host,
                PoiCommonMobParams(null, pageParams, moduleParams, "PoiCommonMobParams"),
                PoiCommonMobParams::class.java,
                "source_default_key",
            )
        }

        // Looks up the same key through the fragment's host after the registration above; when the
        // lookup returns null, the ?. call skips subscribing PoiSourceCallback.
        SourceRegistry.lookup(
            HostFinder.ofFragment(this, null),
            "source_default_key",
            PoiCommonMobParams::class.java,
            null,
        )?.subscribe(PoiSourceCallback(this))
    }
}

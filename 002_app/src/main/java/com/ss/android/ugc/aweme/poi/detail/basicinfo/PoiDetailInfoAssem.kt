/*
 * Builds the header area of a place detail page by choosing which header sub-assemblies to attach
 * from the loaded detail response, and keeps a shared view model's response in step with outside
 * changes. Data arrives two ways: bindData seeds the view model from the bound response and the
 * params' poiInfo, and onViewCreated subscribes to the view model's poiDetailResponse state. Both
 * route a zero status code into handleBasicInfo, a null response into addAllHeaderAssems, and any
 * other status to a RefreshErrorSubscriber. handleBasicInfo clears the content view, attaches a
 * regional header or a header picked by slash key, then binds exposure. EventBus registration
 * lasts from onCreate to onDestroy so collected-status events can patch the cached response.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo

import app.ui.Ability2
import app.ui.AbilityProvider
import app.ui.BaseNewFeedComponent
import app.ui.BtmPageProvider
import app.ui.CollectedStatusEvent
import app.ui.FeatureGate
import app.ui.PoiDetailParams2
import app.ui.PoiTypeResolver
import app.ui.PoiUgcSlashKeyLocator
import app.ui.ResponseHolder
import app.ui.Subscribe
import app.ui.SwitchHolder
import app.ui.abilityScope
import app.ui.assemViewModel
import app.ui.attachAssem
import app.ui.bindExposure
import app.ui.clearChildViews
import app.ui.findAbility
import app.ui.findFragment
import app.ui.findSupervisor
import app.ui.lazyAttach
import app.ui.parentAssem
import app.ui.toIntOrZero

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailContentHeaderClaimedStoreAssemV3
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailContentHeaderIndependentAssemV3
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailContentHeaderRegionalAssemV3
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailContentHeaderUnClaimedStoreAssemV3
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailHeaderAssem
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.food.PoiDetailFoodHeaderAssem
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.hotel.PoiDetailHotelHeaderAssem
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.PoiDetailContentHeaderNewRegionalAssem
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.PoiDetailContentHeaderRegionalWithIntroAssemV2
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.PoiDetailTravelHeaderAssem
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.PoiDetailTravelHeaderAssemV2
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoRefreshAbility
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoState
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBaseAssem
import com.ss.android.ugc.aweme.prefab.ability.RefreshErrorSubscriber
import com.ss.android.ugc.aweme.slash.component.BaseComponentData

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * Every accessor here casts uiData to PoiDetailParams2, and bindData casts it to BaseComponentData
 * for the regional feed component, so uiData of another type throws ClassCastException at those
 * points.
 */
class PoiDetailInfoAssem : PoiDetailBaseAssem(), IPoiDetailInfoVAbility, BtmPageProvider, AbilityProvider {
    /**
     * Shared state for this component: poiId, poiInfo and poiDetailResponse are written by
     * onViewCreated, bindData and the collected-status handler, and read back through the
     * poiDetailResponse override.
     */
    val poiDetailHeaderVm: PoiDetailInfoViewModel by assemViewModel()

    override val poiId: String?
        get() = (uiData as PoiDetailParams2).poiId

    /**
     * The key is the decimal string of this object's hashCode().
     */
    override fun getInstanceKey(): String = hashCode().toString()

    override fun getLayoutId(): Int = R.layout.e90

    override val poiDetailResponse: PoiListApi.PoiDetailResponse? get() = poiDetailHeaderVm.poiDetailResponse

    /**
     * Written only in handleBasicInfo, after the anchor filter, so observers never see a response
     * that was skipped there.
     */
    val responseHolder = ResponseHolder<PoiListApi.PoiDetailResponse?>(null)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectedStatusChange(event : CollectedStatusEvent) {
        // Events for other place ids are ignored; the handler runs on the main thread as declared.
        if ((uiData as PoiDetailParams2).poiId != event.poiId) {
            return
        }

        // The response is replaced with a copy rather than mutated. If no response is loaded yet,
        // the safe call keeps null and the event is lost.
        poiDetailHeaderVm.poiDetailResponse =
            poiDetailHeaderVm.poiDetailResponse?.copy(isCollected = event.isCollected)
    }

    override fun isRefreshEnabled(): Boolean = true

    override fun onCreate() {
        super.onCreate()
        // Needed for the @Subscribe handler above to receive events; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onParentSet() {
        super.onParentSet()
    }

    override val extraParams: Map<String, String>? get() = null

    override fun onViewCreated(view: View) {
        // The gate sets the order. When it is on, the view model gets poiId and poiInfo before the
        // base setup runs, and a null poiId stops the method only afterwards. When it is off, the
        // base setup runs first, and a null poiId returns before the view model is touched. In
        // both cases a null poiId means no subscription is made.
        if (FeatureGate.isEnabled()) {
            val poiId = (uiData as PoiDetailParams2).poiId
            poiDetailHeaderVm.poiId = poiId

            // The return value is discarded. This first access also initializes the lazy
            // pageFinder with the fragment found at this moment.
            BtmSDK.getPageId(pageFinder)

            poiDetailHeaderVm.poiInfo = (uiData as PoiDetailParams2).poiInfo
            super.onViewCreated(view)

            poiId ?: return
        } else {
            super.onViewCreated(view)

            val poiId = (uiData as PoiDetailParams2).poiId ?: return
            poiDetailHeaderVm.poiId = poiId

            BtmSDK.getPageId(pageFinder)

            poiDetailHeaderVm.poiInfo = (uiData as PoiDetailParams2).poiInfo
        }

        // onLoading resets to the full set of headers. Errors go to the RefreshErrorSubscriber
        // found in the fragment's ability scope; with no fragment or no such ability, nothing
        // happens.
        poiDetailHeaderVm.asyncSubscribe(
            PoiDetailInfoState::poiDetailResponse,
            this,
            onError = { throwable ->
                this.findFragment()?.let { fragment ->
                    findAbility(fragment.abilityScope(null), RefreshErrorSubscriber::class.java, null)
                        ?.onRefreshError(throwable)
                }
            },
            onLoading = {
                addAllHeaderAssems()
            },
            onSuccess = { poiDetailResponse ->
                if (poiDetailResponse == null) {
                    // A null success result is treated like loading: every header is attached as a
                    // placeholder.
                    addAllHeaderAssems()
                } else if (poiDetailResponse.status_code == 0) {
                    handleBasicInfo(poiDetailResponse)
                    // The refresh ability is asked to reload only after the headers for a good
                    // response are in place.
                    this.findFragment()?.let { fragment ->
                        findAbility(fragment.abilityScope(null), PoiDetailInfoRefreshAbility::class.java, null)
                            ?.refreshData()
                    }
                } else {
                    this.findFragment()?.let { fragment ->
                        val prompt = "status code:${poiDetailResponse.status_code}"
                        findAbility(fragment.abilityScope(null), RefreshErrorSubscriber::class.java, null)
                            ?.onRefreshError(IllegalStateException(prompt))
                    }
                }
            }
        )
    }

    fun handleBasicInfo(response: PoiListApi.PoiDetailResponse?) {
        // A null response leaves the views and the holder untouched.
        response ?: return

        // When the switch flag is nonzero, an anchor-sourced response that resolves to REGIONAL is
        // dropped entirely. The holder is not updated and exposure is not bound.
        if (SwitchHolder.flag.value != 0) {
            if (response.dataFromAnchor == true) {
                val poiTypeKey = PoiTypeResolver.resolveType(response.typeLevel, response.isClaimed)
                if (poiTypeKey == PoiTypeResolver.REGIONAL) {
                    return
                }
            }
        }

        // Debug message only; it is built but not logged.
        "handleBasicInfo - resp: $response"

        responseHolder.liveData.value = response

        // The two regional branches differ only in the header class. Each then defers a
        // BaseNewFeedComponent built from uiData.
        if (response.isRegionalPOI) {
            // 头图模式或有背景顶图
            if (response.isHeaderImageMode || response.haveBackgroundTopMap == true) {
                // If contentView is not a ViewGroup, nothing is cleared or attached here, but the
                // lazyAttach below still runs.
                contentView.let {
                    if (it is ViewGroup) {
                        it.clearChildViews()
                        attachAssem(PoiDetailContentHeaderRegionalWithIntroAssemV2::class)
                    }
                }
                lazyAttach(onAttach = {
                    BaseNewFeedComponent(base = this.uiData as BaseComponentData)
                })

            } else {
                contentView.let {
                    if (it is ViewGroup) {
                        it.clearChildViews()
                        attachAssem(PoiDetailContentHeaderNewRegionalAssem::class)
                    }
                }
                lazyAttach(onAttach = {
                    BaseNewFeedComponent(base = this.uiData as BaseComponentData)
                })
            }

        } else {
            // Any slash key not listed below falls back to PoiDetailHeaderAssem.
            val headerSlashKey = PoiUgcSlashKeyLocator.locateKey(this)

            val assem = when (headerSlashKey) {
                "poi_head_info" -> {
                    PoiDetailHeaderAssem::class
                }

                "food_head_info" -> {
                    // A refactor type that converts to a value above zero, such as 1, selects the
                    // newer food header; otherwise the default header is used.
                    if (response.poiStyleConfig?.foodHeaderRefactorType.toIntOrZero() > 0) {
                        PoiDetailFoodHeaderAssem::class
                    } else {
                        PoiDetailHeaderAssem::class
                    }
                }

                "travel_head_info" -> {
                    // The travel header follows the same rule: a converted value above zero picks
                    // V2, anything else picks the first version.
                    if (response.poiStyleConfig?.travelHeaderRefactorType.toIntOrZero() > 0) {
                        PoiDetailTravelHeaderAssemV2::class
                    } else {
                        PoiDetailTravelHeaderAssem::class
                    }
                }

                "hotel_head_info" -> {
                    PoiDetailHotelHeaderAssem::class
                }

                else -> PoiDetailHeaderAssem::class
            }

            // The header currently attached last to the supervisor
            val currentHeader = findSupervisor()?.childrenAssem?.lastOrNull()?.let { it::class }
            // The rebuild is skipped only when the last attached child already has the chosen
            // class, so a repeated response with the same key keeps its header. A missing
            // supervisor yields null, which forces a rebuild.
            if (currentHeader != assem || (currentHeader !in setOf(
                    PoiDetailHeaderAssem::class,
                    PoiDetailTravelHeaderAssem::class,
                    PoiDetailHotelHeaderAssem::class,
                    PoiDetailFoodHeaderAssem::class,
                    PoiDetailTravelHeaderAssemV2::class
                ))
            ) {
                contentView.let {
                    if (it is ViewGroup) {
                        it.clearChildViews()

                        // The four V3 content headers and the default header are attached at once;
                        // the chosen header is added later through lazyAttach.
                        attachAssem(PoiDetailContentHeaderRegionalAssemV3::class)
                        attachAssem(PoiDetailContentHeaderUnClaimedStoreAssemV3::class)
                        attachAssem(PoiDetailContentHeaderClaimedStoreAssemV3::class)
                        attachAssem(PoiDetailContentHeaderIndependentAssemV3::class)
                        attachAssem(PoiDetailHeaderAssem::class)
                    }
                }
                lazyAttach(onAttach = {
                    attachAssem(assem)
                })
            }
        }


        // Reached on every path through this method except the two early returns.
        bindExposure(parentAssem)
    }

    override val btmPageParam: String?
        get() = (uiData as PoiDetailParams2).btmPageParam

    override val btmPageCode: String get() = "c1295"

    override val needsDividerWrapper: Boolean get() = false

    /**
     * Clearing first keeps repeated calls during loading from stacking duplicates. Six header
     * assemblies are attached in a fixed order.
     */
    fun addAllHeaderAssems() {
        contentView.let {
            if (it is ViewGroup) {
                it.clearChildViews()

                attachAssem(PoiDetailContentHeaderNewRegionalAssem::class)
                attachAssem(PoiDetailContentHeaderRegionalAssemV3::class)
                attachAssem(PoiDetailContentHeaderUnClaimedStoreAssemV3::class)
                attachAssem(PoiDetailContentHeaderClaimedStoreAssemV3::class)
                attachAssem(PoiDetailContentHeaderIndependentAssemV3::class)
                attachAssem(PoiDetailHeaderAssem::class)
            }
        }
    }

    override fun bindData(data: BaseComponentData) {
        // The cast throws unless data is a PoiDetailResponse.
        data as PoiListApi.PoiDetailResponse
        super.bindData(data)

        val (response, _) = poiDetailHeaderVm.run {
            poiDetailResponse = data
            // This compares names. For example, response "A" and poiInfo "B" gives true; both null
            // gives false.
            var needRefresh = poiDetailResponse?.name != poiInfo?.poiName

            if (poiDetailResponse == null) {
                poiInfo?.let {
                    poiDetailResponse = PoiListApi.PoiDetailResponse(it.poiName, it.fallbackAddress)
                        .also { created -> created.status_code = 0 }
                    needRefresh = true
                }
            }

            // A non-empty poiInfo name overrides the response name. dataFromAnchor is read before
            // the copy and set again on it, so the anchor check in handleBasicInfo still sees it.
            poiInfo?.let {
                val poiName = it.poiName
                if (poiName != null && !TextUtils.isEmpty(poiName)) {
                    val dataFromAnchor = poiDetailResponse?.dataFromAnchor
                    poiDetailResponse = poiDetailResponse?.copy(name = poiName)
                        ?.also { copied ->
                            copied.dataFromAnchor = dataFromAnchor
                        }
                }
            }

            // isNeedUpdate is set before the response state, so the flag is already there when the
            // response change arrives.
            setState {
                this.copy(isNeedUpdate = needRefresh)
            }

            // Without a response, only subCanAwaken is cleared and the previous response state
            // stays.
            if (poiDetailResponse != null) {
                setState {
                    copy(poiDetailResponse = this@run.poiDetailResponse)
                }
            } else {
                setState {
                    copy(subCanAwaken = false)
                }
            }

            Pair(poiDetailResponse, needRefresh)
        }

        // With the gate on, bindData dispatches the response itself, using the same rules as the
        // subscription's onSuccess. With the gate off, it relies on that subscription.
        if (FeatureGate.isEnabled()) {
            if (response == null) {
                addAllHeaderAssems()
            } else if (response.status_code == 0) {
                handleBasicInfo(response)
                this.findFragment()?.let { fragment ->
                    findAbility(fragment.abilityScope(null), PoiDetailInfoRefreshAbility::class.java, null)
                        ?.refreshData()
                }
            } else {
                this.findFragment()?.let { fragment ->
                    val prompt = "status code:${response.status_code}"
                    findAbility(fragment.abilityScope(null), RefreshErrorSubscriber::class.java, null)
                        ?.onRefreshError(IllegalStateException(prompt))
                }
            }
        }
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * The fragment is looked up once, on first use, and reused for every later page id request.
     */
    private val pageFinder by lazy { PageFinder.via(findFragment()) }

    override fun provideAbility(ability: String): Ability2? {
        // Only one ability key is served; it is matched by its hash code alone.
        if (ability.hashCode() != 1013447067) {
            return null
        }
        return this
    }
}

/*
 * Backs a recharge package list: onRefresh loads panel data through RechargeParamsMapper, stores
 * it in the CardModel3 state and turns it into list items with buildItems, which updateStatus
 * reuses when the channel changes. Both paths post 1 to countdownLiveData when no items result and
 * 0 otherwise. The recharge panel and exchange entry show events are each sent once per instance,
 * guarded by two flags. Three retention popup events are registered in onPrepared and unregistered
 * in onCleared, and list state changes are copied into CardModel3 through newState.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages

import androidx.lifecycle.MutableLiveData
import app.ui.AnalyticsParamsFiller
import app.ui.BattleStateListener
import app.ui.CachePolicy
import app.ui.CardModel3
import shared.CoroutineLauncher
import app.ui.CustomUrlSource
import app.ui.DiamondItemMapper
import app.ui.DiamondListResult
import shared.EventBus5
import app.ui.EventBuilder3
import app.ui.EventFactory
import shared.ExchangeItem
import app.ui.ExchangeUtil
import app.ui.Failure
import shared.JsEvent
import app.ui.ListState3
import app.ui.ListStateProperty
import app.ui.ListUtils3
import app.ui.RechargeParamsMapper
import shared.RetentionPopupHandler
import app.ui.SelectableItem5
import app.ui.ServiceLocator7
import app.ui.SuccessResult2
import app.ui.ViewState
import shared.orFalse
import com.bytedance.android.live.iap.service.IapService
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.PackageListAbility
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.PanelHostAbility
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.TouchPointAbility
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector

internal class PackageListViewModel(
    private val panelHost: PanelHostAbility,
    private val touchPointAbility: TouchPointAbility?,
) : AssemListViewModel(), PackageListAbility, BattleStateListener {

    /**
     * Set after the first livesdk_recharge_show event so later refreshes do not send it again.
     */
    private var rechargeShownReported = false
    /**
     * Set after the first livesdk_exchange_show event; buildItems runs on every refresh and status
     * update, so without it the event would repeat.
     */
    private var exchangeShownReported = false

    override val errorLiveData = MutableLiveData<SelectableItem5?>()
    override val countdownLiveData = MutableLiveData<Int>()

    override val panelData: CustomUrlSource?
        get() = getState<CardModel3>().customUrlSource

    override val pageKey: String?
        get() = getState<CardModel3>().pageKey

    /**
     * Asks the host to refresh, then rebuilds the list. The item passed in, matched by equality,
     * is replaced by its prevItem, and every other SelectableItem5 by its nextItem. Items of other
     * types are kept, and a null list becomes empty.
     */
    fun updateSelection(selectableItem: SelectableItem5) {
        panelHost.refreshPanel()
        val copyList = listGetAll()?.map {
            when (it) {
                selectableItem -> selectableItem.prevItem
                is SelectableItem5 -> it.nextItem
                else -> it
            }
        }.orEmpty()
        listSetItems(copyList)
    }

    /**
     * Rebuilds items for the given channel from the stored customUrlSource. Countdown is 1 if the
     * panel is reported empty or no items result: panelEmpty false with an empty list still posts
     * 1.
     */
    override fun updateStatus(channel: String, panelEmpty: Boolean) = withState<CardModel3> { state ->
        val items = buildItems(channel, state.customUrlSource)
        listSetItems(items)
        countdownLiveData.postValue(if (panelEmpty || items.isEmpty()) 1 else 0)
    }

    /**
     * Exchange availability is fixed when the default state is created, from the host's
     * exchangeParams at that moment.
     */
    override fun defaultState(): ViewState {
        return CardModel3(hasExchange = ExchangeUtil.isExchangeAvailable(panelHost.inputParams?.exchangeParams))
    }

    override fun buildLogExtra(urlSource: CustomUrlSource?): HashMap<String, Any> {
        val state = getState<CardModel3>()
        val extra = HashMap<String, Any>()
        val actualSource = urlSource ?: state.customUrlSource
        val pageKey = state.pageKey
        // Example: no pageKey and a source on google_play gives panel_channel google_play and
        // is_switch_panel_type 0. With no source at all, the channel falls back to tiktok.
        val channel = actualSource?.getChannel() ?: "tiktok"
        val pk = pageKey ?: channel
        extra["panel_channel"] = pk
        extra["recharge_v3_version"] = ServiceLocator7.getService(IWalletService::class.java)
            .rechargeService.getVersion()
        // Only a DiamondListResult can report hasPipoRechargeBefore; any other source or null
        // gives 0.
        extra["has_pipo_recharge_before"] = if ((actualSource as? DiamondListResult)?.hasPipoRechargeBefore().orFalse()) {
            1
        } else 0
        extra["switch_panel_type"] = RechargeParamsMapper.switchPanelType(pk, actualSource)
        extra["is_switch_panel_type"] = if (pageKey == null) 0 else 1
        return extra
    }


    /**
     * Paging is not supported; onRefresh fills the whole list.
     */
    override suspend fun onLoadMore(page: Any): Any {
        return Failure(IllegalStateException("load more not supported"))
    }

    override suspend fun onRefresh(): Any {
        val cachePolicy = CachePolicy.USE
        val urlSource = RechargeParamsMapper.fetchPanelData(cachePolicy, panelHost.inputParams, touchPointAbility?.logExtra)
        // Stored at once so panelData, buildLogExtra's state reads and later updateStatus calls
        // see the fetched source.
        setStateImmediate { it.copy(customUrlSource = urlSource) }

        if (!rechargeShownReported) {
            val inputParams = panelHost.inputParams
            val logExtra = touchPointAbility?.logExtra
            val sessionParams = buildLogExtra(urlSource)

            val analyticsParams = HashMap<String, String>()
            // Wallet log params are collected into a string map and added to the event after the
            // recharge fields.
            ServiceLocator7.getService(IWalletService::class.java)?.walletCenter()?.fillLogParams(analyticsParams)

            EventFactory.create("livesdk_recharge_show").apply {
                with(this) {
                    AnalyticsParamsFiller.fillRechargeParams(this, inputParams, logExtra)
                    AnalyticsParamsFiller.fillLogExtra(this, sessionParams)
                    AnalyticsParamsFiller.fillRechargeExtra(this, RechargeParamsMapper.rechargeExtra(inputParams))
                    putParam(inputParams?.platformType.toString(), "platform_type")
                    putParam(ServiceLocator7.getService(IapService::class.java)?.getBillingCountryCode() ?: "", "app_store_front")
                    putParams(analyticsParams)
                    putParams(inputParams?.etTracking)
                }
            }.send()

            rechargeShownReported = true
        }

        val items = buildItems(null, urlSource)
        // An empty list is returned as a Failure, and countdownLiveData gets 1 just as
        // updateStatus would post for the same case.
        if (items.isEmpty()) {
            countdownLiveData.postValue(1)
            return Failure(IllegalStateException("empty result"))
        } else {
            countdownLiveData.postValue(0)
            return SuccessResult2(items)
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        EventBus5.register("cancel_recharge_v3_retention_popup_switch_tab", this)
        EventBus5.register("cancel_recharge_v3_retention_popup_pay", this)
        EventBus5.register("cancel_recharge_v3_retention_popup_cancel", this)
        // Every list state change is mirrored into CardModel3.listState through newState.
        selectSubscribe(ListStateProperty) { listState ->
            newState(listState)
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus5.unregister("cancel_recharge_v3_retention_popup_switch_tab", this)
        EventBus5.unregister("cancel_recharge_v3_retention_popup_pay", this)
        EventBus5.unregister("cancel_recharge_v3_retention_popup_cancel", this)
    }

    override fun onEvent(event: JsEvent) {
        if (event.name == "cancel_recharge_v3_retention_popup_switch_tab"
            || event.name == "cancel_recharge_v3_retention_popup_pay"
            || event.name == "cancel_recharge_v3_retention_popup_cancel") {
            // The handler is launched on assemVMScope with this view model and the triggering
            // event.
            CoroutineLauncher.launch(assemVMScope, null, null, RetentionPopupHandler(this, event, null), 3)
        }
    }

    override fun newState(state: ListState3) {
        setState { it.copy(listState = state) }
    }

    // Prepends the exchange entry when available; for dual panels both channel lists are also kept in state.
    fun buildItems(channel: String?, panelType: CustomUrlSource?): ArrayList<Any> {
        // A dual panel builds lists for two channels and keeps both in state; a single panel
        // builds one list from the source's default diamond list.
        val dualPanel = panelType?.isDualPanel() == true
        val items = arrayListOf<Any>()
        val dualItems = arrayListOf<Any>()
        val actualChannel = channel ?: panelType?.getChannel() ?: "tiktok"

        // Only two channels are paired: tiktok pairs with google_play, and any other channel pairs
        // with tiktok.
        val otherChannel = if (actualChannel == "tiktok") "google_play" else "tiktok"
        if (dualPanel) {
            val actualItems = panelType?.let {
                // The first diamond of the chosen channel supplies the preferred id passed to the
                // mapper.
                val preferred = ListUtils3.firstOrNull(it.getDiamondList(actualChannel)) as Diamond?
                DiamondItemMapper.mapItems(it, preferred?.id, actualChannel)
            }.orEmpty()
            val otherItems = panelType?.let {
                // The other channel gets -1 as its preferred id instead of a diamond's id.
                DiamondItemMapper.mapItems(it, -1, otherChannel)
            }.orEmpty()
            items.addAll(actualItems)
            dualItems.addAll(otherItems)
        } else {
            val actualItems = panelType?.let {
                val preferred = ListUtils3.firstOrNull(it.getDiamondList()) as Diamond?
                DiamondItemMapper.mapItems(it, preferred?.id, null)
            }.orEmpty()
            items.addAll(actualItems)
        }
        val exchangeParams = panelHost.inputParams?.exchangeParams
        // The exchange entry needs the state not loading, hasExchange from defaultState, and
        // exchangeParams present; otherwise no exchange item or event is produced.
        if (!getState<CardModel3>().isLoading && getState<CardModel3>().hasExchange && exchangeParams != null) {

            if (!exchangeShownReported) {
                val inputParams = panelHost.inputParams
                val logExtra = touchPointAbility?.logExtra
                EventFactory.create("livesdk_exchange_show").apply {
                    AnalyticsParamsFiller.fillExchangeParams(this, inputParams, logExtra, false)
                }.apply(EventBuilder3::send)
                exchangeShownReported = true
            }


            // The same ExchangeItem instance goes to the front of both lists, but only of a
            // non-empty list, so an empty result stays empty and onRefresh still returns Failure.
            val exchange = ExchangeItem("", 1L, ExchangeUtil.getExchangeText(1L, exchangeParams), false)
            if (items.isNotEmpty())
                ListProtector.add(items, 0, exchange)
            // Single panels return here; dual panels fall through to store both lists.
            if (!dualPanel) {
                return items
            }
            if (dualItems.isNotEmpty())
                ListProtector.add(dualItems, 0, exchange)
        } else if (!dualPanel) {
            return items
        }
        // Example: actualChannel google_play maps google_play to items and tiktok to dualItems.
        // Only the actual channel's list is returned, while allItems keeps both.
        val result = hashMapOf<String, ArrayList<Any>>(Pair(actualChannel, items), Pair(otherChannel, dualItems))
        setStateImmediate {
            it.copy(allItems = result)
        }
        return items
    }
}

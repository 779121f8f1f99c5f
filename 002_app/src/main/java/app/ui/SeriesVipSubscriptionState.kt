/*
 * Holds everything one series VIP subscription screen shows as a single immutable value: list
 * items, the server detail response, the selected plan, loading flags for buttons and cancelling,
 * and store price data in four maps keyed by PriceKey.
 */
package app.ui

import com.bytedance.android.livesdk.iap.IapSubscriptionProduct
import com.ss.android.ugc.aweme.model.VipSubscriptionDetailResponse

/**
 * Every property has a default, so the no-argument constructor gives a starting state with page
 * state NEW_USER. All properties are val, so updates are made with copy().
 */
internal data class SeriesVipSubscriptionState(
    override val listState: ListState3<ListItem2> = ListState3(),
    val response: VipSubscriptionDetailResponse? = null,
    val pageState: PageState6 = PageState6.NEW_USER,
    val selectedPlanId: String = "",
    val ctaLoading: Boolean = false,
    val ctaLoadingType: ButtonAction4? = null,
    val cancelLoading: Boolean = false,
    val manageActionsDisabled: Boolean = false,
    val marketplacePriceMap: Map<PriceKey, String> = emptyMap(),
    val marketplaceMatchedOfferMap: Map<PriceKey, IapSubscriptionProduct> = emptyMap(),
    val marketplaceCurrencyCodeMap: Map<PriceKey, String> = emptyMap(),
    val marketplaceClientParamMap: Map<PriceKey, String> = emptyMap(),
    val trending: List<CollectionItem> = emptyList(),
    val marketplaceSubscriptionOptions: List<PlanPriceItem> = emptyList(),
    val uiEvent: ValueHolder5<out UiEvent3>? = null,
    val statusRefreshState: LoadState<LoadStatus2> = EmptyList2.INSTANCE,
    val awaitingMarketplacePrices: Boolean = false,
    val enterFrom: String = "",
    val collectionId: String = ""
) : ListStateHolder2<SeriesVipSubscriptionState, ListItem2>

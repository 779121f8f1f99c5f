/*
 * Loads product recommendations for one page into a read-only StateFlow of ProductState. refresh
 * first checks per-source debug preferences, which can stop early with an empty or error state.
 * Otherwise it cancels any running load, emits loading and launches a coroutine. That coroutine
 * calls either the shop endpoint or the generic recommendation endpoint, then maps the result to
 * an empty, data or error state. The init block starts the first load with msk false.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.components.waterfall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.AppContextHolder
import common.DebugPrefs
import common.EmptyState
import common.ErrorState
import common.HasData
import common.IntParser
import common.LoadingState
import app.ui.ProductState
import common.RecommendDebugEnabled
import common.RecommendSourceType
import common.WaterfallDataSource
import common.toUiProductViewData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class WaterfallRecommendationViewModel(
    private val repository: WaterfallDataSource,
    private val pageId: String,
    private val sessionId: String,
    private val title: String,
    private val extras: Map<String, String>,
    private val sourceType: RecommendSourceType,
    private val shopId: String?,
    private val limit: Int?,
    private val productIds: List<String>?,
) : ViewModel() {
    /**
     * Starts in LoadingState, so observers see loading before any result arrives.
     */
    private val stateHolder = MutableStateFlow<ProductState>(LoadingState)
    val uiState: StateFlow<ProductState> = stateHolder.asStateFlow()

    /**
     * Handle of the current load, kept so that a later refresh or onCleared can cancel it.
     */
    private var job: Job? = null

    init {
        refresh(false)
    }
    /**
     * msk is passed only to getProductRecommendations; the SHOP path ignores it.
     */
    fun refresh(msk: Boolean) {
        // Debug settings can force an empty or failed result per page.
        when (sourceType) {
            RecommendSourceType.THANK_YOU -> {
                if (DebugPrefs.service.getString("ucp_demo.thank_you.recommend_debug_status", "none") == "empty") {
                    stateHolder.value = EmptyState
                    return
                }
                // In failed mode, a stored counter decides how many refreshes fail. With remaining
                // "2", this call fails and stores "1". The next call fails, stores "0" and resets
                // the status to none, so the third loads normally.
                if (DebugPrefs.service.getString("ucp_demo.thank_you.recommend_debug_status", "none") == "failed") {
                    val remaining = IntParser.parseOrNull(
                        DebugPrefs.service.getString("ucp_demo.thank_you.recommend_fail_remaining", "0")
                    )
                    if (remaining != null && remaining > 0) {
                        val next = (remaining - 1).coerceAtLeast(0)
                        DebugPrefs.service.putString("ucp_demo.thank_you.recommend_fail_remaining", next.toString())
                        if (next == 0) {
                            DebugPrefs.service.putString("ucp_demo.thank_you.recommend_debug_status", "none")
                        }
                        stateHolder.value = ErrorState(AppContextHolder.context.getString(R.string.cs0))
                        return
                    }
                    // A missing, zero or unparsable counter means no failures are left, so both
                    // keys are reset and loading goes ahead.
                    DebugPrefs.service.putString("ucp_demo.thank_you.recommend_debug_status", "none")
                    DebugPrefs.service.putString("ucp_demo.thank_you.recommend_fail_remaining", "0")
                }
            }
            RecommendSourceType.ORDER_DETAILS -> {
                if (DebugPrefs.service.getString("ucp_demo.order_details.recommend_debug_status", "none") == "empty") {
                    stateHolder.value = EmptyState
                    return
                }
                // Unlike thank-you, order-details failure also needs RecommendDebugEnabled and
                // uses no counter, so every refresh fails while the status is set.
                if (DebugPrefs.service.getString("ucp_demo.order_details.recommend_debug_status", "none") == "failed"
                    && RecommendDebugEnabled.isEnabled()) {
                    stateHolder.value = ErrorState(AppContextHolder.context.getString(R.string.cs0))
                    return
                }
            }
            RecommendSourceType.BUY_DIRECT -> {
                if (DebugPrefs.service.getString("ucp_demo.buydirect.recommend_debug_status", "none") == "empty") {
                    stateHolder.value = EmptyState
                    return
                }
                // Buy-direct failure applies on every refresh, with no extra gate and no counter.
                if (DebugPrefs.service.getString("ucp_demo.buydirect.recommend_debug_status", "none") == "failed") {
                    stateHolder.value = ErrorState(AppContextHolder.context.getString(R.string.cs0))
                    return
                }
            }
            // Shop and other sources skip the debug overrides entirely.
            RecommendSourceType.SHOP, RecommendSourceType.OTHER -> Unit
        }
        // The previous request is cancelled before loading is emitted and a new one starts.
        job?.cancel()
        stateHolder.value = LoadingState
        job = viewModelScope.launch {
            try {
                val result = when (sourceType) {
                    // A null shopId becomes an empty string; limit and productIds are passed as
                    // they are.
                    RecommendSourceType.SHOP -> repository.getShopRecommendedProducts(
                        shopId = shopId.orEmpty(),
                        limit = limit,
                        productIds = productIds,
                    )
                    else -> repository.getProductRecommendations(
                        pageId = pageId,
                        sessionId = sessionId,
                        title = title,
                        extras = extras,
                        msk = msk,
                    )
                }
                val recommendId = result.recommendId
                val requestId = result.requestId
                val productList = result.products.map {
                    toUiProductViewData(
                        product = it,
                        recommendId = recommendId,
                        requestId = requestId,
                        index = 0,
                    )
                }
                // An empty product list is reported as EmptyState, not as HasData with no items.
                stateHolder.value = if (productList.isEmpty()) {
                    EmptyState
                } else {
                    HasData(products = productList)
                }
            } catch (_: Exception) {
                // Any exception from the request or the mapping yields the same localized error
                // string as the debug failure modes.
                stateHolder.value = ErrorState(AppContextHolder.context.getString(R.string.cs0))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

}

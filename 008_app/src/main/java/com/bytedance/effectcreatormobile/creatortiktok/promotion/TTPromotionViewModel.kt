/*
 * Turns banner and template responses into the sections of the promotion page. loadPromotion
 * starts a coroutine for the given data. handleResponse first resets promotionState. On an error
 * or an empty result it raises the flag state. Otherwise it emits an ordered map of section titles
 * on sectionFlow, and then fills the banner, popular and latest lists on their state flows.
 * Collectors of sectionFlow therefore learn which sections exist before their lists are filled.
 */
package com.bytedance.effectcreatormobile.creatortiktok.promotion

import androidx.lifecycle.viewModelScope
import app.ui.BannerSection
import app.ui.CoroutineLauncher
import app.ui.EmptyPromotionData
import app.ui.FeaturedTemplatesSection
import app.ui.LatestHitsSection
import app.ui.Logger41
import app.ui.MarkerInterface4
import app.ui.MutableObservableHolder
import app.ui.PopularPromotionData
import app.ui.PromotionBannerErrorInfo
import app.ui.PromotionFlagState
import app.ui.PromotionLoadingState
import app.ui.PromotionService
import app.ui.PromotionTemplateResult
import app.ui.SelectPromotionCoroutine
import app.ui.ServiceLocator33
import com.bytedance.effectcreatormobile.ckeapi.api.router.data.IPromotionData
import com.bytedance.effectcreatormobile.creatortiktok.promotion.data.IPromotionBannerResponse
import com.bytedance.effectcreatormobile.infrastructure.utils.StateViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class TTPromotionViewModel : StateViewModel() {
    val promotionState = MutableObservableHolder<MarkerInterface4>()
    val popularTemplates = MutableStateFlow<List<Any?>?>(null)
    val latestHits = MutableStateFlow<List<Any?>?>(null)
    val bannerList = MutableStateFlow<List<Any?>?>(null)
    val sectionFlow = MutableSharedFlow<Map<String, Any?>>()
    val sectionEvents = MutableSharedFlow<String>()
    val promotionService = ServiceLocator33.getInstance()?.getService(PromotionService::class.java)
    var lastRequestId = ""
    var lastRequestTag = ""

    override fun onCleared() {
        super.onCleared()
    }

    suspend fun handleResponse(
        response: IPromotionBannerResponse?,
        templateResult: PromotionTemplateResult?
    ) {
        // The loading and flag states are cleared first, so each response starts from a known
        // state. The error branches below then set the flag to true.
        setState(promotionState, PromotionLoadingState(false))
        setState(promotionState, PromotionFlagState(false))

        // A banner error takes precedence over any template result.
        if (response is PromotionBannerErrorInfo) {
            Logger41.error("TTPromotionViewModel", "checkResp bannerResp error")
            setState(promotionState, PromotionLoadingState(false))
            setState(promotionState, PromotionFlagState(true))
        } else if (templateResult is EmptyPromotionData) {
            // Popular Templates数据为空

            setState(promotionState, PromotionLoadingState(false))
            setState(promotionState, PromotionFlagState(true))
        } else {
            // linkedMapOf keeps insertion order, so sections always appear as Banner,
            // FeaturedTemplates, LatestHits. For example, non-empty banners, empty popular
            // templates and non-empty latest hits give {Banner, LatestHits}.
            val titles = linkedMapOf<String, Any?>()

            if (response is IPromotionBannerResponse.TTPromotionBannerResponse) {
                if (!response.bannerDataList.isNullOrEmpty()) {
                    titles["Banner"] = BannerSection
                }
            }

            if (templateResult is PopularPromotionData) {
                val popularTemplates = templateResult.templatesByCategory["popular_templates"]
                val latestHits = templateResult.templatesByCategory["latest_hit"]
                if (!popularTemplates.isNullOrEmpty()) {
                    titles["FeaturedTemplates"] = FeaturedTemplatesSection
                }
                if (!latestHits.isNullOrEmpty()) {
                    titles["LatestHits"] = LatestHitsSection
                }
            }

            // sectionFlow has no replay, so a collector that subscribes after this emit misses the
            // titles. The emit suspends until the current subscribers take the value.
            sectionFlow.emit(titles)

            if (response is IPromotionBannerResponse.TTPromotionBannerResponse) {
                bannerList.value = response.bannerDataList
            }
            if (templateResult is PopularPromotionData) {
                // The lists are assigned even when null or empty, and in that case the matching
                // section is left out of the emitted titles.
                this.popularTemplates.value = templateResult.templatesByCategory["popular_templates"]
                this.latestHits.value = templateResult.templatesByCategory["latest_hit"]
            }
        }
    }

    fun loadPromotion(data: IPromotionData) {
        CoroutineLauncher.launch(viewModelScope, null, null, SelectPromotionCoroutine(this, data, null), 3)
    }
}
